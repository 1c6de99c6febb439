/*
 * Extension getters and a setter that expose Kotlin properties of list adapters, rows, holders and
 * the progress circle under getter-style names; each one only reads or writes the underlying
 * property.
 */
package goals.home

import app.osu.ui.AbstractListAdapter
import app.osu.ui.AbstractRow
import app.osu.ui.ItemViewHolder
import edu.torneto.ohiostatecore.components.ProgressCircleComponent

// Getter-style names the goals list adapter uses for Kotlin properties.

fun <T : Any> ItemViewHolder<T>.getItem(): T = item

val <T> AbstractListAdapter<T>.items: List<T> get() = currentList

fun AbstractRow.getViewType(): Int = viewType

fun AbstractRow.getStoredObject(): Any? = storedObject

fun ProgressCircleComponent.getAngle(): Int = angle

fun ProgressCircleComponent.setAngle(value: Int) {
    angle = value
}
