package items

/** A list row and the value its click hands on. */
class ListItem(@JvmField val value: Any?)

/** A list whose rows, made clickable through MultiClickListener, tell its listener their value. */
abstract class ItemListAdapter<T> : app.osu.ui.ItemListAdapter<T>() {
    @JvmField
    var listener: ItemClickListener? = null

    fun interface ItemClickListener {
        fun onItemClicked(value: Any?)
    }
}
