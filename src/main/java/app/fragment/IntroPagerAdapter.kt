/*
 * Gives a ViewPager2 one welcome image page for each entry in the alumni auth data's introduction
 * image list. It passes each image string to its page fragment under the "image" key.
 */
package app.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import edu.torneto.ohiostatecore.authentication.AlumniAuthData

import app.alumni.auth.AlumniWelcomeImageFragment

class IntroPagerAdapter(private val authData: AlumniAuthData, fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // A null list yields zero pages.
        return authData.introductionViewImages?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        return AlumniWelcomeImageFragment().apply {
            arguments = Bundle().apply {
                putString("image", authData.introductionViewImages?.getOrNull(position))
            }
        }
    }
}
