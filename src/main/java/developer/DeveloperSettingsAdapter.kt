/*
 * Builds the developer settings list from TypedItem rows whose viewType is a DeveloperTypes
 * ordinal. onCreateViewHolder turns that ordinal back into a constant and picks a holder: a plain
 * TextView for headers, a thin view for dividers, option rows tied to the server-endpoint or SIS
 * preference key, and a button for everything else. onBindViewHolder then fills each holder from
 * the row's type text and storedObject.
 */
package developer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.osu.ui.ItemListAdapter
import app.osu.ui.ModuleEntry
import app.osu.ui.TypedItem
import com.app.ui.ActionClickListener
import com.app.ui.DeveloperItemData
import com.app.ui.DeveloperViewHolder
import com.app.ui.ModuleNavigationViewHolder
import com.app.ui.MultiClickListener
import databinding.ItemUserBinding
import edu.torneto.developer.DeveloperFragment
import edu.torneto.developer.DeveloperTypes
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import viewbinding.TextButtonBinding

/**
 * The developer options list: headers, dividers, the server and SIS choices, links to the other
 * developer screens and the action buttons, each row typed by its DeveloperTypes ordinal.
 */
class DeveloperSettingsAdapter(private val fragment: DeveloperFragment) : ItemListAdapter<TypedItem>() {

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] throws for a viewType outside the enum's range, so every row's
        // viewType must be an ordinal.
        return when (DeveloperTypes.values()[viewType]) {
            // These padding values are raw pixels, not dp.
            DeveloperTypes.HEADER -> object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 32, 48, 8) }) {}
            DeveloperTypes.DIVIDER -> object : RecyclerView.ViewHolder(View(parent.context).apply {
                // The divider is two pixels high and full width; 0x1F000000 is black with a low
                // alpha.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2)
                setBackgroundColor(0x1F000000)
            }) {}
            // Only the server row passes the warning callback; the SIS row below is otherwise
            // built the same way.
            DeveloperTypes.SERVER_SWITCH -> DeveloperViewHolder(
                ItemUserBinding.inflate(inflater, parent, false), DataStorePreferenceKey.SERVER_ENDPOINT.key,
                -1, this, fragment, fragment::showServerEnvironmentWarning
            )
            DeveloperTypes.SIS_SWITCH -> DeveloperViewHolder(
                ItemUserBinding.inflate(inflater, parent, false), DataStorePreferenceKey.SIS_ENV_OVERRIDE.key,
                -1, this, fragment
            )
            else -> ModuleNavigationViewHolder(TextButtonBinding.inflateButton(inflater, parent, false), fragment)
        }
    }

    /**
     * A DeveloperViewHolder row must carry DeveloperItemData, or the cast throws. Header rows show
     * the row's type text, and divider rows match no branch that sets anything.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = items[position]
        when (holder) {
            is DeveloperViewHolder -> holder.bindItem(row.storedObject as DeveloperItemData)
            is ModuleNavigationViewHolder -> {
                holder.button.text = row.type
                // Action rows take their index from ACTIONS. For example, CLEAR_COOKIES gives 3,
                // while a type absent from the list gives indexOf's -1, which is replaced by
                // ACTIONS.size, 4.
                val entry = row.storedObject
                // Links open their screen; action rows run the callback their index selects.
                holder.button.setOnClickListener(
                    if (entry is ModuleEntry) MultiClickListener(holder, entry)
                    else ActionClickListener(holder, ACTIONS.indexOf(DeveloperTypes.values()[row.viewType]).let { if (it < 0) ACTIONS.size else it })
                )
            }
            else -> (holder.itemView as? TextView)?.text = row.type
        }
    }

    private companion object {
        /** ActionClickListener's indexes 0-3; any other row opens the deep link. */
        val ACTIONS = listOf(
            DeveloperTypes.REFRESH_INTERVAL, DeveloperTypes.CLEAR_ALUMNI_LOGS,
            DeveloperTypes.RESET_INFO_CELLS, DeveloperTypes.CLEAR_COOKIES
        )
    }
}
