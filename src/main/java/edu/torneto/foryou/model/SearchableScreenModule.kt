package edu.torneto.foryou.model

import android.content.Context
import androidx.navigation.NavDirections
import app.osu.ui.ModuleIcon
import app.osu.ui.ScreenModule
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen

/**
 * A screen module that search lists: its icon, analytics screen, summary and keywords.
 */
interface SearchableScreenModule : ScreenModule {
    val icon: ModuleIcon?
    val analyticsScreen: AnalyticsScreen?
    val searchNavigationDirections: NavDirections?
    val summary: String
    fun getGeneratedHash(): String
    fun getKeywords(context: Context): List<String>
}
