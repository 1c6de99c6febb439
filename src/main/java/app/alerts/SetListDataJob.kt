/*
 * Builds the ordered rows for one screen, named by query, from campus alerts, system messages and
 * info cells. Rows are appended in a fixed order: campus alerts, the precise-location reminder,
 * app-error messages, other undismissed messages, at most one info cell, and the on-screen text
 * row. Visibility depends on state read from the view model, such as dismissed ids, the user,
 * build info and the selected campus. Picking an info cell can stamp and save its first display
 * time, so invoke has side effects.
 */
package app.alerts

import app.osu.ui.AbstractRow
import edu.torneto.ohiostatecore.alerts.AlertsViewModel
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.bribetra.BribeTra
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.model.Affiliation
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import kotlinx.coroutines.CoroutineScope
import java.util.Date

class SetListDataJob(
    private val query: String?,
    private val viewModel: AlertsViewModel,
    private val campusAlerts: List<BribeTra>,
    private val showPrecise: Boolean,
    private val systemMessages: List<SystemMessage>,
    private val jalnoNex: List<InfoCell>) {
    suspend operator fun invoke(scope: CoroutineScope): List<AbstractRow> {
        val data: MutableList<AbstractRow> = mutableListOf()
        val now = Date()

        // Prepare system messages and campus alerts
        val shownCampusAlerts = if (query != null && viewModel.bribeTraScreenContainer?.screens?.contains(query) == true)
            campusAlerts else emptyList<BribeTra>()
        // Campus alerts appear only when query is non-null and listed in the container's screens,
        // so a null container hides them all; a null guid gives the fixed id "alert".
        shownCampusAlerts.forEach { bribeTra ->
            data.add(
                AbstractRow(
                    AbstractRowType.CAMPUS_ALERT.ordinal,
                    bribeTra,
                    id = bribeTra.guid ?: "alert",
                    itemHash = bribeTra.itemHash,
                )
            )
        }
        if (showPrecise && !viewModel.preciseLocationReminderDismissed) {
            data.add(
                AbstractRow(AbstractRowType.PRECISE_LOCATION.ordinal, null, "precise", "precise")
            )
        }
        // App-error messages ignore the dismissed ids and match either their own screen or the ALL
        // screen name.
        systemMessages.filter { it.messageType == SystemMessage.MessageType.APP_ERROR && query != null &&
                (query == it.screen || query == AnalyticsScreen.ALL.screenName) }.forEach { systemMessage ->
            data.add(
                AbstractRow(
                    AbstractRowType.SYSTEM_MESSAGE_APP_ERROR.ordinal, systemMessage, id =
                    AbstractRowType.SYSTEM_MESSAGE_APP_ERROR.name + systemMessage.title,
                    itemHash = systemMessage.itemHash
                )
            )
        }
        // Despite its name, this keeps only messages whose itemHash is not among the dismissed
        // ids.
        val dismissedSystemMessages = systemMessages.let {
            it.filterNot {
                viewModel.dismissedSystemMessageIds.contains(it.itemHash)
            }
        }
        dismissedSystemMessages.filter { it.messageType != SystemMessage.MessageType.APP_ERROR
                && query != null && (query == it.screen || query == AnalyticsScreen.ALL.screenName)}.forEach { systemMessage ->
            data.add(
                AbstractRow(
                    AbstractRowType.SYSTEM_MESSAGE.ordinal, systemMessage, id =
                    AbstractRowType.SYSTEM_MESSAGE.name + systemMessage.title,
                    itemHash = systemMessage.itemHash
                )
            )
        }
        // An info cell is considered only when every row so far is an app-error row, which
        // includes an empty list; one campus alert or the precise row is enough to skip it.
        if (data.map { it.viewType }.all { it == AbstractRowType.SYSTEM_MESSAGE_APP_ERROR.ordinal } ) {
            // Affiliation.valueOf throws IllegalArgumentException if a stored affiliation is not
            // an enum constant name.
            val userAffiliationNames =
                viewModel.user.affiliations.map { Affiliation.valueOf(it).shibbolethAffiliationName }
            val user = viewModel.user
            val appBuild = viewModel.appBuildInfo
            // A cell is kept only if it passes every check below; any single failing check drops
            // it.
            val filteredJalnoNex = jalnoNex.filter { infoCell ->
                if (query == null || query != infoCell.screen) {
                    return@filter false
                }
                if (infoCell.requiresAuthentication == true && !user.isAuthenticated) {
                    return@filter false
                }
                // With required affiliations, the user needs at least one of them, so a user
                // without affiliations is excluded.
                if (!infoCell.requiresAffiliation.isNullOrEmpty()) {
                    if (userAffiliationNames.isEmpty() || infoCell.requiresAffiliation!!.none {
                            it in userAffiliationNames
                        }) {
                        return@filter false
                    }
                }
                // Both date bounds are exclusive: the start must be strictly before now and the
                // end strictly after.
                if (infoCell.startDate?.let { it >= now } == true) {
                    return@filter false
                }
                if (infoCell.endDate?.let { it <= now } == true) {
                    return@filter false
                }
                // The build window applies only when both bounds are set, and it is inclusive:
                // start 10, end 20, build 20 passes.
                if (infoCell.appBuildStart != null && infoCell.appBuildEnd != null) {
                    if (infoCell.appBuildStart!! > appBuild.buildNumber ||
                        infoCell.appBuildEnd!! < appBuild.buildNumber) {
                        return@filter false
                    }
                }
                if (!infoCell.apps.isNullOrEmpty() && infoCell.apps!!.none {
                        it.equals(appBuild.appName, ignoreCase = true)
                    }) {
                    return@filter false
                }
                // Campus names are compared in lower case against the lower-cased names of the
                // user's campus affiliations.
                if (!infoCell.campus.isNullOrEmpty()) {
                    val affiliationCodes = user.campusAffiliations.map { it.name.lowercase() }
                    if (infoCell.campus!!.none { it.lowercase() in affiliationCodes }) {
                        return@filter false
                    }
                }
                true
            }
            val nowTime = now.time
            // The first cell in filtered order that is eligible wins, and later cells are never
            // evaluated.
            val infoCellToShow = filteredJalnoNex.withIndex().firstOrNull { (index, cell) ->
                if (index > 0) {
                    val prev = filteredJalnoNex[index - 1]
                    // the delay is taken from the current cell, measured from when the previous one was first shown
                    val nextDelay = cell.nextCellDelay ?: 0L
                    // Example: the previous cell was first shown at 1000 and this cell's delay is
                    // 500, so at time 1400 the sum of 1500 is still ≥ 1400 and this cell is
                    // skipped.
                    if (prev.firstDisplayedTime + nextDelay >= nowTime) return@firstOrNull false
                }
                if (viewModel.dismissedInfoCellIds.contains(cell.itemHash)) return@firstOrNull false
                if (cell.firstDisplayedTime != 0L) {
                    val duration = cell.duration ?: 0L
                    // A null duration counts as 0: a cell first shown at 1000 is skipped once now
                    // reaches 1001.
                    if (cell.firstDisplayedTime + duration < nowTime) return@firstOrNull false
                } else {
                    // The first eligible pass marks the cell as shown now and saves it, and the
                    // cell is then returned as the one to show.
                    cell.firstDisplayedTime = nowTime
                    viewModel.repository.goalDao.updateCell(cell)
                }
                true
            }?.value
            infoCellToShow?.let { infoCell ->
                data.add(
                    AbstractRow(
                        AbstractRowType.INFO_CELL.ordinal,
                        infoCell,
                        id = AbstractRowType.INFO_CELL.name + infoCell.title,
                        itemHash = infoCell.itemHash
                    )
                )
            }
        }
        viewModel.selectedCampus?.let {
            // The Kotlin == operator also treats two null values as equal here, so a null query
            // matches a null search query.
            if (query == viewModel.searchQuery) {
                data.add(
                    AbstractRow(
                        AbstractRowType.ON_SCREEN_TEXT.ordinal,
                        it,
                        id = AbstractRowType.ON_SCREEN_TEXT.name + it,
                        itemHash = it
                    )
                )
            }
        }
        return data
    }
}
