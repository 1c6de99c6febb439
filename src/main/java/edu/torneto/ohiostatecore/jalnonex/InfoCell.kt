/*
 * Holds one info cell's content, scheduling, targeting and styling fields, and turns its
 * iconGradient key into a top-to-bottom background gradient in one of two forms. For Android
 * views, getBackgroundGradient reads colors from resources through a Context and builds a
 * GradientDrawable. For Compose, getBackgroundGradientCompose builds a plain list of Color stops
 * from AppColors. Both methods handle the same set of keys, and each single-color key goes through
 * a helper that repeats the base color and appends two shifted shades. A null or unrecognized key
 * falls through to a red-to-orange pair. The linked article is kept outside the constructor and is
 * set separately.
 */
package edu.torneto.ohiostatecore.jalnonex

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import app.contact.adjustColorHsv
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.wellness.R
import java.util.Date
import app.alerts2.AppColors

/**
 * All constructor properties, including the mutable articleIdentifier and firstDisplayedTime, take
 * part in the generated equals, hashCode, toString and copy. So changing either var after the cell
 * is stored in a hash-based collection changes its hash. Every property has a default, so a cell
 * can be built from any subset of fields.
 */
data class InfoCell(
    val itemHash: String = "",
    val title: String? = null,
    val body: String? = null,
    val screen: String? = null,
    val category: String? = null,
    val categorySortOrder: Int? = null,
    val sortOrder: Int? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val appBuildStart: Int? = null,
    val appBuildEnd: Int? = null,
    val requiresAuthentication: Boolean = false,
    val requiresAffiliation: List<String>? = null,
    val apps: List<String>? = null,
    val campus: List<String>? = null,
    val linkedScreen: String? = null,
    val buttonTitle: String? = null,
    val articleRoute: String? = null,
    val duration: Long? = null,
    val nextCellDelay: Long? = null,
    val symbolImage: String? = null,
    val ohioStateImage: String? = null,
    val iconGradient: String? = null,
    var articleIdentifier: String? = null,
    var firstDisplayedTime: Long = 0L,
) {
    /**
     * Declared in the class body rather than the constructor, so it is left out of equals,
     * hashCode and toString. copy() also leaves it null on the new instance, so the caller must
     * set it again.
     */
    var article: RallaVikArticle? = null

    // Base color twice, then two progressively shifted shades of it.
    private fun linearGradientWithBase(color: Int) = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            color,
            color,
            adjustColorHsv(color, -0.05f, 0.1f, 0.05f),
            adjustColorHsv(color, -0.05f, 0.1f, 0.1f),
        )
    )

    /**
     * Compose counterpart of linearGradientWithBase that yields the same four stops: base, base,
     * then two shades. It converts each Color to an ARGB Int for adjustColorHsv and wraps the
     * result back in Color. Only the third argument differs between the two shades, 0.05f versus
     * 0.1f.
     */
    private fun linearGradientWithBaseCompose(color: Color) = listOf(
        color,
        color,
        Color(adjustColorHsv(color.toArgb(), -0.05f, 0.1f, 0.05f)),
        Color(adjustColorHsv(color.toArgb(), -0.05f, 0.1f, 0.1f)),
    )

    /**
     * Keys are matched by exact, case-sensitive string equality, and null lands in the else
     * branch. Every call resolves the colors again and returns a new drawable, so callers do not
     * share one mutable GradientDrawable. The stop count depends on the key: six for "rainbow",
     * three for "scarletAndGray", four for the single-color keys, two otherwise. The two methods
     * do not match for every key. Here "scarlet" gets four shaded stops and "green" uses
     * R.color.green, while "rainbow" and "blueGreen" use R.color.osuGreen.
     */
    fun getBackgroundGradient(context: Context) = when (iconGradient) {
        "red" -> linearGradientWithBase(ContextCompat.getColor(context, R.color.red))
        "orange" -> linearGradientWithBase(ContextCompat.getColor(context, R.color.osuOrange))
        "green" -> linearGradientWithBase(ContextCompat.getColor(context, R.color.green))
        "blue" -> linearGradientWithBase(ContextCompat.getColor(context, R.color.osuBlue))
        "purple" -> linearGradientWithBase(ContextCompat.getColor(context, R.color.osuPurple))
        "yellow" -> linearGradientWithBase(ContextCompat.getColor(context, R.color.osuYellow))
        "rainbow" -> GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(context, R.color.red),
                ContextCompat.getColor(context, R.color.osuOrange),
                ContextCompat.getColor(context, R.color.osuYellow),
                ContextCompat.getColor(context, R.color.osuGreen),
                ContextCompat.getColor(context, R.color.osuBlue),
                ContextCompat.getColor(context, R.color.osuPurple),
            )
        )
        "scarletAndGray" -> GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(context, R.color.osuGray6),
                ContextCompat.getColor(context, R.color.osuGray6),
                ContextCompat.getColor(context, R.color.red),
            )
        )
        "scarlet" -> linearGradientWithBase(ContextCompat.getColor(context, R.color.red))
        "yellowRed" -> GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(context, R.color.osuYellow),
                ContextCompat.getColor(context, R.color.red),
            )
        )
        "redOrange" -> GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(context, R.color.red),
                ContextCompat.getColor(context, R.color.osuOrange),
            )
        )
        "orangeYellow" -> GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(context, R.color.osuOrange),
                ContextCompat.getColor(context, R.color.osuYellow),
            )
        )
        "blueGreen" -> GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(context, R.color.osuBlue),
                ContextCompat.getColor(context, R.color.osuGreen),
            )
        )
        "purpleBlue" -> GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(context, R.color.osuPurple),
                ContextCompat.getColor(context, R.color.osuBlue),
            )
        )
        "greenYellow" -> GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(context, R.color.green),
                ContextCompat.getColor(context, R.color.osuYellow),
            )
        )
        else -> GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(context, R.color.red),
                ContextCompat.getColor(context, R.color.osuOrange),
            )
        )
    }

    /**
     * Needs no Context and returns a List of Color stops, with the same key matching and fallback
     * as the drawable version. "scarlet" here yields two flat red stops rather than the shaded
     * four. "scarletAndGray" uses AppColors.gray for its first two stops.
     */
    fun getBackgroundGradientCompose() = when (iconGradient) {
        "red" -> linearGradientWithBaseCompose(AppColors.red)
        "orange" -> linearGradientWithBaseCompose(AppColors.orange)
        "green" -> linearGradientWithBaseCompose(AppColors.green)
        "blue" -> linearGradientWithBaseCompose(AppColors.blue)
        "purple" -> linearGradientWithBaseCompose(AppColors.purple)
        "yellow" -> linearGradientWithBaseCompose(AppColors.yellow)
        "rainbow" -> listOf(
            AppColors.red,
            AppColors.orange,
            AppColors.yellow,
            AppColors.green,
            AppColors.blue,
            AppColors.purple,
        )
        "scarletAndGray" -> listOf(
            AppColors.gray,
            AppColors.gray,
            AppColors.red,
        )
        "scarlet" -> listOf(
            AppColors.red,
            AppColors.red,
        )
        "yellowRed" -> listOf(
            AppColors.yellow,
            AppColors.red,
        )
        "redOrange" -> listOf(
            AppColors.red,
            AppColors.orange,
        )
        "orangeYellow" -> listOf(
            AppColors.orange,
            AppColors.yellow,
        )
        "blueGreen" -> listOf(
            AppColors.blue,
            AppColors.green,
        )
        "purpleBlue" -> listOf(
            AppColors.purple,
            AppColors.blue,
        )
        "greenYellow" -> listOf(
            AppColors.green,
            AppColors.yellow,
        )
        else -> listOf(
            AppColors.red,
            AppColors.orange,
        )
    }
}
