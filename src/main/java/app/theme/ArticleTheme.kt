package app.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.alerts2.AppColors
import app.alerts2.AppTypography

/** The text styles of an article's byline and captions, from the app's typography. */
class ArticleTypography(val byline: TextStyle, val caption: TextStyle)

val articleTypography = ArticleTypography(AppTypography.typography.body2, AppTypography.typography.caption)

// The colour roles of app.alerts2, under the package the article screen imports them from
val Colors.dividerColor: Color get() = with(AppColors) { secondaryBackground() }
val Colors.secondaryTextColor: Color get() = with(AppColors) { secondaryContent() }
