/*
 * Builds six fixed Material Colors sets from AppColors entries, a normal and a disabled set for
 * each of light, dark and high contrast. The normal sets come from lightColors and the disabled
 * ones from darkColors, so isLight, and with it the AppColors role lookups, differs between each
 * pair.
 */
package app.alerts2

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors

object ButtonStyles {

/**
 * Arguments follow lightColors' order: primary, primaryVariant, secondary, secondaryVariant,
 * background, surface, error, then onPrimary, onSecondary, onBackground and onSurface, with
 * onError last.
 */
val lightStyle: Colors = lightColors(AppColors.palette1, AppColors.palette1, AppColors.palette10, AppColors.palette10, AppColors.palette3, AppColors.palette6, AppColors.palette1, AppColors.palette3, AppColors.palette3, AppColors.palette4, AppColors.palette4, AppColors.palette3)
// The fourth colour repeats the third, as darkColors' default does
val lightDisabledStyle: Colors = darkColors(AppColors.palette2, AppColors.palette2, AppColors.palette2, AppColors.palette2, AppColors.palette5, AppColors.palette5, AppColors.palette2, AppColors.palette3, AppColors.palette3, AppColors.palette3, AppColors.palette3, AppColors.palette3)

/**
 * Passes lightColors the same twelve colours as lightStyle, so isLight is true and
 * secondaryBackground() returns palette7 here as well.
 */
val darkStyle: Colors = lightColors(AppColors.palette1, AppColors.palette1, AppColors.palette10, AppColors.palette10, AppColors.palette3, AppColors.palette6, AppColors.palette1, AppColors.palette3, AppColors.palette3, AppColors.palette4, AppColors.palette4, AppColors.palette3)
/**
 * This matches the light disabled set. The fourth slot repeats the third, darkColors' default.
 */
val darkDisabledStyle: Colors = darkColors(AppColors.palette2, AppColors.palette2, AppColors.palette2, AppColors.palette2, AppColors.palette5, AppColors.palette5, AppColors.palette2, AppColors.palette3, AppColors.palette3, AppColors.palette3, AppColors.palette3, AppColors.palette3)

/**
 * Differs from lightStyle only in primary and primaryVariant, which use palette16.
 */
val highContrastStyle: Colors = lightColors(AppColors.palette16, AppColors.palette16, AppColors.palette10, AppColors.palette10, AppColors.palette3, AppColors.palette6, AppColors.palette1, AppColors.palette3, AppColors.palette3, AppColors.palette4, AppColors.palette4, AppColors.palette3)
/**
 * Differs from the other disabled sets only in its first four slots, which use palette17 in place
 * of palette2.
 */
val highContrastDisabledStyle: Colors = darkColors(AppColors.palette17, AppColors.palette17, AppColors.palette17, AppColors.palette17, AppColors.palette5, AppColors.palette5, AppColors.palette2, AppColors.palette3, AppColors.palette3, AppColors.palette3, AppColors.palette3, AppColors.palette3)
}
