package app.rallavik

import androidx.compose.ui.platform.i1_2

import app.contact.DisplayDateFormat
import app.osu.ui.TypedItem
import edu.torneto.ohiostatecore.rallavik.components.ButtonComponent
import edu.torneto.ohiostatecore.rallavik.components.CellComponent

/**
 * Host callbacks for content-publisher screens. The article methods all take the same article
 * identifier string, and saveArticle receives the article already as JSON.
 */
interface RallaVikCallbacks : i1_2 {
    fun setTitle(title: String)
    fun showError(message: String)
    fun getViewState(): DisplayDateFormat
    fun getItemIndex(item: TypedItem): Int

    fun setPosition(position: Int)
    fun onLinkClick(link: String)
    fun openUrl(url: String)
    fun showButton(button: ButtonComponent)
    fun addCell(cell: CellComponent)

    fun saveArticle(articleIdentifier: String, articleJson: String)
    fun isArticleCached(articleIdentifier: String): Boolean
    fun setShareable(articleIdentifier: String, shareable: Boolean)
}
