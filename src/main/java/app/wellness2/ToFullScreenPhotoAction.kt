/*
 * Navigation action to the full-screen photo destination. It carries an image URL and an optional
 * caption as bundle arguments, with equality and hashing over both.
 */
package app.wellness2

import android.os.Bundle
import androidx.navigation.NavDirections
import edu.torneto.wellness.R

class ToFullScreenPhotoAction(val imageUrl: String, val caption: String?) : NavDirections {

    /**
     * A fresh Bundle is made on each read, and a null caption is still put under its key.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("image_url", imageUrl)
        result.putString("caption", caption)
        return result
    }

    override val actionId get() = R.id.to_fullScreenPhotoFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToFullScreenPhotoAction) return false

        if (imageUrl != other.imageUrl) return false
        if (caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        // For example, an imageUrl hash h with a null caption gives 31 * h.
        result = 31 * result + (caption?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToFullScreenPhotoFragment(imageUrl=$imageUrl, caption=$caption)"
    }
}
