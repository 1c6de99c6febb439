/*
 * Builds the side panel rows and the set of navigation fragment ids, then publishes both on the
 * view model. The toolbar gets the app title and a sign-in or sign-out menu label. Each nav graph
 * adds a header, its enabled and feature-flagged items, and a divider. Graphs with no such items
 * add nothing.
 */
package activity

import androidx.appcompat.widget.Toolbar
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellness.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.contact.ExceptionReporter
import app.osu.ui.TypedItem

internal suspend fun OhioStateCoreActivity.loadSidePanelRows() {

    val rows = ArrayList<TypedItem>()
    val fragmentIds = HashSet<Int>()
    val toolbar = findViewById<Toolbar>(R.id.side_pane_toolbar)
    toolbar?.title = appName.appName.title

    try {
        val loginTitle = if (user.isLoggedIn) {
                "Sign Out"
            }
            else {
                "Sign In"
            }
        // If the toolbar or menu item is absent, the title stays unchanged; any exception here is
        // reported and row building still continues.
        toolbar
            ?.menu
            ?.findItem(R.id.menu_login)
            ?.title = loginTitle
    } catch (ex: Exception) {
        ExceptionReporter.reportException(ex)
    }

    withContext(Dispatchers.Main){
        val graphs = navGraphs
        graphs.forEach { navGraph ->
            val items: MutableList<TypedItem> = ArrayList()
            for (item in navGraph.items) {
                if( item.isEnabled && featureFlagManager.isEnabled(item.feature) ) {
                    items.add(TypedItem("item", AbstractRowType.ITEM.ordinal, item))
                }
            }

            // The default graph's items go to updateJalnoNex as a bare list, without a header or
            // divider.
            if (navGraph == defaultNavGraph) {
                viewModel.updateJalnoNex(items)
            }

            if (items.isNotEmpty()) {
                rows.add(TypedItem(navGraph.title, AbstractRowType.HEADER.ordinal, null))
                rows.addAll(items)
                rows.add(TypedItem("", AbstractRowType.DIVIDER.ordinal, null))
            }
        }
        // Fragment ids come from every item, including disabled items and items whose feature flag
        // is off.
        graphs.forEach { navGraph ->
            fragmentIds.addAll(navGraph.items.map { it.fragmentId })
        }
    }
    // Drop the divider after the last section
    if (rows.isNotEmpty() && rows[rows.size - 1].viewType == AbstractRowType.DIVIDER.ordinal) {
        rows.removeAt(rows.size - 1)
    }
    // For two non-empty graphs, the list holds a header, items, a divider, then a header and
    // items; the trailing divider was removed above.
    viewModel.jalnoNex.value = rows
    viewModel.enabledFeatures.value = fragmentIds

}
