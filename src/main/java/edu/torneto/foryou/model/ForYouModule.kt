/*
 * Lists the For You screens, each pairing an OSUScreen with the fragment class that shows it and
 * an optional analytics screen, while icon and search directions default to null. As a
 * SearchableScreenModule, each entry also supplies a hash, a search summary and keywords built
 * from its screen and fragment.
 */
package edu.torneto.foryou.model

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

import app.osu.ui.ModuleIcon
import app.osu.ui.ScreenModule
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment
import edu.torneto.foryou.module.rallavik.RallaVikFullScreenPhotoFragment
import edu.torneto.foryou.module.foryou.ForYouCollectionFragment
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.model.OSUScreen

/**
 * The Discover module of the app.
 */
enum class ForYouModule(
    override val screen: OSUScreen,
    override var fragment: Class<out Fragment>,
    override var icon: ModuleIcon? = null,
    override var analyticsScreen: AnalyticsScreen?,
    override var searchNavigationDirections: NavDirections? = null
): SearchableScreenModule {

    /**
     * For You Collection.
     */
    FOR_YOU(
        screen = OSUScreen.FOR_YOU,
        fragment = ForYouCollectionFragment::class.java,
        analyticsScreen = AnalyticsScreen.FOR_YOU
    ),

    /**
     * For You Article Detail View.
     */
    FOR_YOU_ARTICLES(
        screen = OSUScreen.FOR_YOU_ARTICLES,
        fragment = RallaVikArticleDetailFragment::class.java,
        analyticsScreen = AnalyticsScreen.DISCOVER_ARTICLE_DETAIL
    ),

    /**
     * View a full screen photo with a Content Publisher Article or Gallery.
     */
    FULL_SCREEN_PHOTO(
        screen = OSUScreen.FULL_SCREEN_PHOTO,
        fragment = RallaVikFullScreenPhotoFragment::class.java,
        analyticsScreen = null
    );

    /**
     * Joins the screen name (empty when null) with the fragment Class's toString, such as "class "
     * plus its qualified name. It returns String.hashCode as decimal text, which may be negative,
     * so reassigning fragment changes the result.
     */
    override fun getGeneratedHash(): String {
        val hashable = screen.screenName ?: ""
        return (hashable + fragment.toString()).hashCode().toString()
    }

    /**
     * Built once per entry when the enum is initialized, from the screen's search header.
     */
    override val summary: String = "View ${screen.searchHeader}"

    /**
     * Entries offer no keywords, and the context is unused.
     */
    override fun getKeywords(context: Context): List<String> = listOf()
}
