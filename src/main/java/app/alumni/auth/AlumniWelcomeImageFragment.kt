/*
 * Inflates a layout holding one ImageView and has Coil load into it the image source passed in the
 * "image" argument, showing a placeholder drawable until the load finishes.
 */
package app.alumni.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import coil.imageLoader
import coil.request.ImageRequest
import edu.torneto.wellness.R

class AlumniWelcomeImageFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.alumni_welcome_image_layout,
            container,
            false
        ).apply {
            // If the layout lacks this view, inflation fails with a NullPointerException that
            // names the missing resource ID.
            val criteriaText = ViewBindings.findChildViewById<ImageView>(this, R.id.alumni_welcome_image_layout_image)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.alumni_welcome_image_layout_image)
                )
            // This throws ClassCastException if the layout root is not a ConstraintLayout; the
            // cast result is not otherwise used.
            this as ConstraintLayout

            // With no arguments bundle, no request is made and the image view stays empty.
            arguments?.let {
                // A missing "image" key yields null, which is handed to Coil unchanged.
                val root = it.getString("image")
                val loader = criteriaText.context.imageLoader
                val request = ImageRequest.Builder(criteriaText.context)
                    .data(root)
                    .target(criteriaText)
                    .placeholder(R.drawable.jacquard)
                    .build()
                // Loading is asynchronous, so the view is returned before the image arrives.
                loader.enqueue(request)
            }
        }
    }
}
