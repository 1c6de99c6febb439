package activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.fragment.IntroPagerAdapter
import databinding.AlumniSignInLandingBinding
import edu.torneto.ohiostatecore.authentication.AlumniAuthData

/**
 * Fills the alumni sign-in landing's intro pager from the first stored alumni text, as
 * LiveDataObserver's third kind does for a PagerCardBinding; an empty list leaves the pager as is.
 */
class AlumniLandingObserver(
    private val binding: AlumniSignInLandingBinding,
    private val fragment: Fragment
) : Observer<List<AlumniAuthData>> {
    override fun onChanged(value: List<AlumniAuthData>) {
        val data = value.firstOrNull() ?: return
        binding.alumniSignInLandingPager.adapter = IntroPagerAdapter(data, fragment)
    }
}
