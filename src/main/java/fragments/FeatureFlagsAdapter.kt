/*
 * Shows the feature flag rows as a list: each TypedItem's view type picks a switch row or a plain
 * text row, and the switch reports its new state to the FeatureScreenProvider.
 */
package fragments

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.osu.ui.ItemListAdapter
import app.osu.ui.TypedItem

/** The feature flag list: the developer flag switch, then the feature names. */
class FeatureFlagsAdapter(private val provider: FeatureScreenProvider) : ItemListAdapter<TypedItem>() {

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // SwitchCompat is itself a TextView, so the cast in onBindViewHolder holds for both view
        // types.
        val view = if (viewType == SWITCH) SwitchCompat(parent.context) else TextView(parent.context)
        view.setPadding(48, 24, 48, 24)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = items[position]
        val view = holder.itemView as TextView
        view.text = row.type
        if (view is SwitchCompat) {
            // The listener is cleared before the checked state is set, so binding a recycled
            // switch reports no change to the provider; only a stored true checks it.
            view.setOnCheckedChangeListener(null)
            view.isChecked = row.storedObject == true
            view.setOnCheckedChangeListener { _, checked -> provider.updateFeatureFlags(checked) }
        }
    }

    companion object {
        const val SWITCH = 0
        const val FLAG = 1
    }
}
