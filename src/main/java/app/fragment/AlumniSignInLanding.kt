package app.fragment

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import edu.torneto.ohiostatecore.authentication.AlumniAuthViewModel
import viewbinding.PagerCardBinding

// The alumni sign-in landing under the names OhioStateFragment reads it by: the landing layout's
// pager and password button, and the alumni auth data that fills the pager.
val PagerCardBinding.alumniSignInLandingPager: ViewPager2 get() = pagerView as ViewPager2

val PagerCardBinding.alumniAuthPasswordButton: MaterialButton get() = actionButton

val AlumniAuthViewModel.landingState get() = alumniAuthData
