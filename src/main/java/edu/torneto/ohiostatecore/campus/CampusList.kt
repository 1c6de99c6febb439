package edu.torneto.ohiostatecore.campus

import app.osu.ui.AbstractRow
import com.google.android.gms.maps.model.LatLng
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.model.CampusAffiliation

/**
 * One row per allowed campus, in the given order. Each row stores the campus and whether its
 * ordinal is the stored choice.
 */
@Suppress("UNUSED_PARAMETER")
fun buildCampusList(
    filters: List<CampusAffiliation>,
    selectedCampus: Int?,
    latLng: LatLng?,
    viewModel: CampusSelectionViewModel
): List<AbstractRow> = filters.map { campus ->
    val selected = campus.ordinal == selectedCampus
    AbstractRow(AbstractRowType.ITEM.ordinal, campus to selected, campus.name, "${campus.name}:$selected")
}
