/*
 * Navigation action to the full-screen photo screen, carrying the image URL and optional caption
 * as arguments.
 */
package edu.torneto.foryou.module.rallavik

import android.os.Bundle
import androidx.navigation.NavDirections
import edu.torneto.wellness.R

data class ToRallaVikFullScreenPhotoFragment(val imageUrl: String, val caption: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.to_rallaVikFullScreenPhotoFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("image_url", imageUrl)
            // A null caption is still put under its key, with a null value.
            putString("caption", caption)
        }

}
