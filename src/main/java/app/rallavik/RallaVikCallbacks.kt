/*
 * Lists what a host screen provides to article rows: setting the title, showing errors, item
 * positions, links, URLs, maps, buttons, cells, saving and cache lookups.
 */
package app.rallavik

import androidx.compose.ui.platform.UriHandler

import app.contact.OSUDateFormat
import app.osu.ui.TypedItem
import edu.torneto.ohiostatecore.rallavik.components.ButtonComponent
import edu.torneto.ohiostatecore.rallavik.components.CellComponent

/**
 * Host callbacks for content-publisher screens.
 */
interface RallaVikCallbacks : UriHandler {
    fun setTitle(title: String)
    fun showError(message: String)
    val state: OSUDateFormat
    fun getItemIndex(item: TypedItem): Int

    fun setPosition(position: Int)
    fun onLinkClick(link: String)
    fun openUrl(url: String)
    /**
     * Sends UriHandler link opening to openUrl, so Compose link clicks use the same handling as
     * direct URL opens.
     */
    override fun openUri(uri: String) = openUrl(uri)
    fun openGoogleMaps(googleMapsURL: String)
    fun tapButton(button: ButtonComponent)
    fun addCell(cell: CellComponent)

    fun saveArticle(imageURL: String, caption: String?)
    fun isArticleCached(articleIdentifier: String): Boolean
    fun checkCellChecklist(identifier: String, isChecked: Boolean)
}
