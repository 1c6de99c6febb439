/*
 * Lists location override choices: each row's stored DeveloperItemData is bound into a
 * DeveloperViewHolder, which is built with the LOCATION_OVERRIDE preference key, this adapter and
 * the developer actions.
 */
package locationoverride

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.osu.ui.ItemListAdapter
import app.osu.ui.TypedItem
import com.app.ui.DeveloperActions
import com.app.ui.DeveloperItemData
import com.app.ui.DeveloperViewHolder
import databinding.ItemUserBinding
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey

/** The location override choices: one selectable row each, saved under LOCATION_OVERRIDE. */
class LocationOverrideAdapter(private val actions: DeveloperActions) : ItemListAdapter<TypedItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = DeveloperViewHolder(
        ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        DataStorePreferenceKey.LOCATION_OVERRIDE.key, -1, this, actions
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as DeveloperViewHolder).bindItem(items[position].storedObject as DeveloperItemData)
}
