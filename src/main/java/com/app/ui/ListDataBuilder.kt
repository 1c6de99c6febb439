/*
 * Builds the flat row list for the developer screen: group headers, empty dividers, one selectable
 * row per server and SIS environment, navigation links and plain action rows. The second TypedItem
 * argument is a DeveloperTypes ordinal naming the row kind, and the third is the row's payload or
 * null. Selectable rows carry DeveloperItemData whose value is the stored ordinal, and
 * DeveloperViewHolder checks the row whose own enum ordinal equals it. Building suspends because
 * each environment group reads its saved choice from the preferences repository.
 */
package com.app.ui

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.navigation.ActionOnlyNavDirections
import app.osu.ui.ModuleEntry
import app.osu.ui.TypedItem
import edu.torneto.developer.DeveloperTypes
import edu.torneto.developer.DeveloperViewModel
import edu.torneto.developer.model.DeveloperModule
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.networking.SISOverrideEnum
import edu.torneto.ohiostatecore.networking.ServerEnvironmentEnum
import edu.torneto.wellness.R
import kotlinx.coroutines.flow.first

/** Builds the item list used by the developer screen. */
internal class ListDataBuilder(private val viewModel: DeveloperViewModel) {

    /**
     * A new list is built on every call, and row order on screen follows the order of the appends
     * below.
     */
    suspend fun build(): MutableList<TypedItem> {
        val items = mutableListOf<TypedItem>()

        items += TypedItem("Server Environment", DeveloperTypes.HEADER.ordinal, null)

        // Each pass reads the same preference key again, so every row in this group carries the
        // same stored value and differs only by its constant.
        for (serverEnv in ServerEnvironmentEnum.values()) {
            // first() suspends until the preference flow emits, and the PRODUCTION ordinal is used
            // when nothing is stored. For example, if the stored value is 1, only the constant
            // whose ordinal is 1 gets a checked row.
            val serverIndex = viewModel.userPreferencesRepository
                .getPreference(intPreferencesKey(DataStorePreferenceKey.SERVER_ENDPOINT.key))
                .first() ?: ServerEnvironmentEnum.PRODUCTION.ordinal
            items += TypedItem(
                "Server Override",
                DeveloperTypes.SERVER_SWITCH.ordinal,
                DeveloperItemData(serverEnv.title, null, serverEnv, serverIndex)
            )
        }

        // Divider rows have an empty title and no payload and only separate the groups.
        items += TypedItem("", DeveloperTypes.DIVIDER.ordinal, null)

        items += TypedItem("SIS Environment", DeveloperTypes.HEADER.ordinal, null)
        for (sisEnv in SISOverrideEnum.values()) {
            // Same lookup as the server group, but it falls back to the QA ordinal when no SIS
            // override is stored.
            val sisIndex = viewModel.userPreferencesRepository
                .getPreference(intPreferencesKey(DataStorePreferenceKey.SIS_ENV_OVERRIDE.key))
                .first() ?: SISOverrideEnum.QA.ordinal
            items += TypedItem(
                "SIS Override",
                DeveloperTypes.SIS_SWITCH.ordinal,
                DeveloperItemData(sisEnv.title, null, sisEnv, sisIndex)
            )
        }

        items += TypedItem("", DeveloperTypes.DIVIDER.ordinal, null)
        items += TypedItem("Location Stuff", DeveloperTypes.HEADER.ordinal, null)
        // Link rows wrap a ModuleEntry whose ActionOnlyNavDirections holds just the destination
        // id, so navigation passes no arguments.
        items += TypedItem(
            "Location Override",
            DeveloperTypes.LINK.ordinal,
            ModuleEntry(
                "Location Override",
                DeveloperModule.DEVELOPER_LOCATION,
                ActionOnlyNavDirections(R.id.to_locationOverrideFragment)
            )
        )

        items += TypedItem("", DeveloperTypes.DIVIDER.ordinal, null)
        items += TypedItem("User Affiliations", DeveloperTypes.HEADER.ordinal, null)
        items += TypedItem(
            "Set User Affiliation",
            DeveloperTypes.LINK.ordinal,
            ModuleEntry(
                "Set User Affiliation",
                DeveloperModule.DEVELOPER_USER_AFFILIATION,
                ActionOnlyNavDirections(R.id.to_custom_user_affiliation)
            )
        )

        items += TypedItem("", DeveloperTypes.DIVIDER.ordinal, null)
        items += TypedItem("Demo Users", DeveloperTypes.HEADER.ordinal, null)
        items += TypedItem(
            "Log in as Demo User",
            DeveloperTypes.LINK.ordinal,
            ModuleEntry(
                "Log in as Demo User",
                DeveloperModule.DEMO_USERS,
                ActionOnlyNavDirections(R.id.to_demoUsersFragment)
            )
        )

        items += TypedItem("", DeveloperTypes.DIVIDER.ordinal, null)
        items += TypedItem("Feature Flags", DeveloperTypes.HEADER.ordinal, null)
        items += TypedItem(
            "Feature Flag Manager",
            DeveloperTypes.LINK.ordinal,
            ModuleEntry(
                "Feature Flag Manager",
                DeveloperModule.FEATURE_FLAG_MANAGER,
                ActionOnlyNavDirections(R.id.to_featureFlagsFragment)
            )
        )

        items += TypedItem("", DeveloperTypes.DIVIDER.ordinal, null)
        items += TypedItem("Other", DeveloperTypes.HEADER.ordinal, null)
        // Action rows carry no payload, so their DeveloperTypes ordinal alone sets them apart.
        items += TypedItem("Reset Refresh Intervals", DeveloperTypes.REFRESH_INTERVAL.ordinal, null)
        items += TypedItem("Clear Alumni Logs", DeveloperTypes.CLEAR_ALUMNI_LOGS.ordinal, null)
        items += TypedItem("Reset Info Cells", DeveloperTypes.RESET_INFO_CELLS.ordinal, null)
        items += TypedItem(
            "Markdown Sample",
            DeveloperTypes.LINK.ordinal,
            ModuleEntry(
                "Markdown Sample",
                DeveloperModule.MARKDOWN_TEST,
                ActionOnlyNavDirections(R.id.to_markdownTestFragment)
            )
        )
        items += TypedItem("Clear Cookies", DeveloperTypes.CLEAR_COOKIES.ordinal, null)

        return items
    }
}
