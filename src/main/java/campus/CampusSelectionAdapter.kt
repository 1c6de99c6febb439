/*
 * Shows the campus choices as radio buttons. setData hands the rows to the base adapter, and each
 * row's stored object is read as a campus paired with whether it is selected. A tap only reports
 * the campus to the listener; this class does not change the rows itself.
 */
package campus

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.osu.ui.AbstractRow
import app.osu.ui.ItemListAdapter
import edu.torneto.ohiostatecore.campus.CampusAffiliationListener
import edu.torneto.ohiostatecore.model.CampusAffiliation
import edu.torneto.wellness.R

/**
 * The campus picker's rows: one radio button per campus; a tap hands the campus to the listener.
 */
class CampusSelectionAdapter(private val listener: CampusAffiliationListener) : ItemListAdapter<AbstractRow>() {

    fun setData(rows: List<AbstractRow>) = updateItems(rows)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.campus_selection_row, parent, false)
        // A plain anonymous holder is enough, because binding reads everything from itemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows must carry a Pair of a CampusAffiliation and a Boolean. Any other stored object
        // fails the cast here or when its parts are first used.
        val (campus, selected) = items[position].storedObject as Pair<CampusAffiliation, Boolean>
        val button = holder.itemView as RadioButton
        button.text = campus.displayName
        // Set on every bind, because a recycled button keeps the previous row's state.
        button.isChecked = selected
        button.setOnClickListener { listener.updateCampusAffiliation(campus) }
    }
}
