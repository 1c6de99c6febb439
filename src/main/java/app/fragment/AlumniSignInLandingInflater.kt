/*
 * An object that forwards the sign-in dialog's call to OhioStateFragment's static landing
 * inflater; it holds no state.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import edu.torneto.ohiostatecore.authentication.AlumniAuthViewModel
import java.util.concurrent.ScheduledExecutorService

/** The alumni sign-in landing under the name the sign-in dialog calls it by. */
object AlumniSignInLandingInflater {
    /**
     * Every argument, including a null executor, and the returned value pass through to
     * OhioStateFragment.inflateAlumniSignInLanding unchanged.
     */
    fun inflateAlumniSignIn(
        fragment: Fragment,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        navController: NavController,
        authViewModel: AlumniAuthViewModel,
        scheduledExecutorService: ScheduledExecutorService?
    ) = OhioStateFragment.inflateAlumniSignInLanding(fragment, inflater, parent, navController, authViewModel, scheduledExecutorService)
}
