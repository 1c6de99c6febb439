package app.rallavik

import android.os.Bundle

import androidx.navigation.n_2
import edu.torneto.wellness.R

data class ToRallaVikFullScreenPhotoFragment(
    val imageUrl: String,
    val caption: String?) : n_2 {

    override fun c(): Bundle {
        val args = Bundle()
        args.putString("image_url", imageUrl)
        // caption may be null; the key is still written, holding null.
        args.putString("caption", caption)
        return args
    }

    /**
     * Destination is the full-screen photo route.
     */
    override fun d(): Int {
        return R.id.to_rallaVikFullScreenPhotoFragment
    }
}
