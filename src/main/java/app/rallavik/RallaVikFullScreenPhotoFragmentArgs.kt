/*
 * Carries the two navigation arguments of a full-screen photo destination and rebuilds them from a
 * Bundle. fromBundle throws IllegalArgumentException when either key is absent or when image_url
 * is stored as null, while caption may hold null.
 */
package app.rallavik

import android.os.Bundle
import androidx.navigation.NavArgs

data class RallaVikFullScreenPhotoFragmentArgs(
    val imageUrl: String,
    val caption: String?
) : NavArgs {

    companion object {
        /**
         * Lets Java callers use fromBundle as a static method on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RallaVikFullScreenPhotoFragmentArgs {
            bundle.classLoader = RallaVikFullScreenPhotoFragmentArgs::class.java.classLoader
            val __imageUrl: String?
            if (bundle.containsKey("image_url")) {
                __imageUrl = bundle.getString("image_url")
                // A present key mapped to null is rejected just like a missing key.
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"image_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
            }
            // The key must exist even though its value may be null, so a bundle with "caption"
            // mapped to null yields caption = null.
            val __caption: String? = if (bundle.containsKey("caption")) {
                bundle.getString("caption")
            } else {
                throw IllegalArgumentException("Required argument \"caption\" is missing and does not have an android:defaultValue")
            }
            return RallaVikFullScreenPhotoFragmentArgs(__imageUrl, __caption)
        }
    }
}
