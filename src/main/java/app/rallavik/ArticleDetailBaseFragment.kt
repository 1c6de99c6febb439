package app.rallavik

import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment

/**
 * An article detail screen whose feedback link goes where the subclass's showFeedback leads.
 */
abstract class ArticleDetailBaseFragment : RallaVikArticleDetailFragment() {

    abstract fun showFeedback()

    override fun navigateToFeedback() = showFeedback()
}
