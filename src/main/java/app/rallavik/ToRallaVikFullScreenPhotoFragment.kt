/*
 * Navigation direction to the full-screen photo destination. It carries the image URL under
 * "image_url" and the optional caption under "caption", and a null caption is stored as null.
 */
package app.rallavik

import android.os.Bundle

import androidx.navigation.NavDirections
import edu.torneto.wellness.R

data class ToRallaVikFullScreenPhotoFragment(
    val imageUrl: String,
    val caption: String?) : NavDirections {

    override val arguments: Bundle
        get() {
            val args = Bundle()
            args.putString("image_url", imageUrl)
            args.putString("caption", caption)
            return args
        }

    override val actionId: Int
        get() = R.id.to_rallaVikFullScreenPhotoFragment
}
