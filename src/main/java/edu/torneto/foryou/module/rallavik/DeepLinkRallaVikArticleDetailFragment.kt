/*
 * Fills the two navigation hooks of ArticleDetailBaseFragment. showFeedback goes to to_feedback
 * through an action-only direction. saveArticle opens the full-screen photo screen with the given
 * image URL and caption.
 */
package edu.torneto.foryou.module.rallavik

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.contact.navigateWithDirections
import app.rallavik.ArticleDetailBaseFragment
import app.rallavik.ToRallaVikFullScreenPhotoFragment
import edu.torneto.wellness.R

class DeepLinkRallaVikArticleDetailFragment : ArticleDetailBaseFragment() {

    override fun showFeedback() {
        navigateWithDirections(findNavController(), ActionOnlyNavDirections(R.id.to_feedback))
    }

    override fun saveArticle(imageURL: String, caption: String?) {
        navigateWithDirections(findNavController(), ToRallaVikFullScreenPhotoFragment(imageURL, caption)
        )
    }

}
