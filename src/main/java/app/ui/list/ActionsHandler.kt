package app.ui.list

/**
 * Receives link strings from list rows; BribeTraViewHolder keeps a reference to one.
 */
interface ActionsHandler {
    fun onLinkClicked(link: String)
}
