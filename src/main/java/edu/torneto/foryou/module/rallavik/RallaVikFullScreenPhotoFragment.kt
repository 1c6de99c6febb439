/*
 * Shows one image and its caption full screen, both taken from navigation arguments. onCreateView
 * hides the app bar and bottom navigation. In light mode only, it also paints the system bars
 * black with light status icons. onDestroyView reverses each step, restoring the app bar and
 * navigation, white bars and dark status icons. Each method checks dark mode for itself when it
 * runs.
 */
package edu.torneto.foryou.module.rallavik

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.navigation.fragment.navArgs
import app.contact.isDarkMode
import app.rallavik.RallaVikBaseFragment
import app.rallavik.RallaVikFullScreenPhotoFragmentArgs
import activity.OhioStateCoreActivity
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.appbar.AppBarLayout
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import edu.torneto.wellness.databinding.OsuFullscreenPhotoBinding

internal class RallaVikFullScreenPhotoFragment : RallaVikBaseFragment() {

    private val screen = OSUScreen.FULL_SCREEN_PHOTO
    override fun getAnalyticsScreen(): OSUScreen = screen

    private val navArgs by navArgs<RallaVikFullScreenPhotoFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OsuFullscreenPhotoBinding.inflate(inflater, container, false)

        val textView = binding.osuFullscreenPhotoCaption
        val photoView = binding.osuFullscreenPhotoPhoto

        // Show/hide appbar for full screen photo image viewing
        (activity as OhioStateCoreActivity?)?.let {
            // The cast throws if the host activity is not an OhioStateCoreActivity, and it is
            // skipped when no activity is attached.
            it.findViewById<AppBarLayout>(R.id.app_bar_layout).visibility = View.GONE
        }

        // Show/hide bottom navigation for full screen photo image viewing
        hideBottomNavigation()

        // Dark mode and status bar changes
        if (activity != null) {
            if (isDarkMode(requireActivity()).not()) {
                activity?.window?.navigationBarColor = Color.BLACK
                activity?.window?.statusBarColor = Color.BLACK
                // On API 30 and later, a value of 0 under the APPEARANCE_LIGHT_STATUS_BARS mask
                // clears just that flag. Older versions clear SYSTEM_UI_FLAG_LIGHT_STATUS_BAR from
                // systemUiVisibility and keep the other bits.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    activity?.window?.insetsController?.setSystemBarsAppearance(
                        0,
                        APPEARANCE_LIGHT_STATUS_BARS
                    )
                else
                    activity?.window?.decorView?.systemUiVisibility
                        ?.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                        ?.let { activity?.window?.decorView?.systemUiVisibility = it }
            }
        }


        // Load photo
        with(photoView) {
            // Coil loads the image asynchronously and sets it on photoView when the request
            // completes, so the view can be empty until then.
            this.context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(navArgs.imageUrl)
                    .target(this)
                    .build()
            )
        }

        // Set Caption
        textView.text = navArgs.caption

        // The binding is not kept, so onDestroyView has no views of its own to release.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Show appbar after full screen photo image viewing
        (activity as OhioStateCoreActivity?)?.let {
            // Undoes the app bar hiding done in onCreateView.
            it.findViewById<AppBarLayout>(R.id.app_bar_layout).visibility = View.VISIBLE
        }

        // Show bottom navigation after full screen photo image viewing
        showBottomNavigation()

        // Dark mode and status bar changes
        if (activity != null) {
            if (isDarkMode(requireActivity()).not()) {
                activity?.window?.navigationBarColor = Color.WHITE
                activity?.window?.statusBarColor = Color.WHITE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    // Setting the flag under its own mask gives dark status icons on the white
                    // bar. The older path ORs SYSTEM_UI_FLAG_LIGHT_STATUS_BAR back into the
                    // existing visibility bits.
                    activity?.window?.insetsController?.setSystemBarsAppearance(
                        APPEARANCE_LIGHT_STATUS_BARS,
                        APPEARANCE_LIGHT_STATUS_BARS
                    )
                else
                    activity?.window?.decorView?.systemUiVisibility
                        ?.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        ?.let { activity?.window?.decorView?.systemUiVisibility = it }
            }
        }
    }

}
