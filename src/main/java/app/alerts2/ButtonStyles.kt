package app.alerts2

/**
 * lightStyle and darkStyle take identical colour lists, and editing one leaves the other
 * unchanged.
 */
val lightStyle: a0.n_2 = a0.o_2.d(AppColors.palette1, AppColors.palette1, AppColors.palette10, AppColors.palette10, AppColors.palette3, AppColors.palette6, AppColors.palette1, AppColors.palette3, AppColors.palette3, AppColors.palette4, AppColors.palette4, AppColors.palette3)
// The trailing 8 leaves the fourth colour at its default
val lightDisabledStyle: a0.n_2 = a0.o_2.c(AppColors.palette2, AppColors.palette2, AppColors.palette2, 0L, AppColors.palette5, AppColors.palette5, AppColors.palette2, AppColors.palette3, AppColors.palette3, AppColors.palette3, AppColors.palette3, AppColors.palette3, 8)

val darkStyle: a0.n_2 = a0.o_2.d(AppColors.palette1, AppColors.palette1, AppColors.palette10, AppColors.palette10, AppColors.palette3, AppColors.palette6, AppColors.palette1, AppColors.palette3, AppColors.palette3, AppColors.palette4, AppColors.palette4, AppColors.palette3)
/**
 * This matches the light disabled set. The 0L in the fourth slot is ignored because the trailing
 * 8, which is 1 shl 3, marks that slot defaulted.
 */
val darkDisabledStyle: a0.n_2 = a0.o_2.c(AppColors.palette2, AppColors.palette2, AppColors.palette2, 0L, AppColors.palette5, AppColors.palette5, AppColors.palette2, AppColors.palette3, AppColors.palette3, AppColors.palette3, AppColors.palette3, AppColors.palette3, 8)

/**
 * This differs from lightStyle only in its first two colours, which are palette16.
 */
val highContrastStyle: a0.n_2 = a0.o_2.d(AppColors.palette16, AppColors.palette16, AppColors.palette10, AppColors.palette10, AppColors.palette3, AppColors.palette6, AppColors.palette1, AppColors.palette3, AppColors.palette3, AppColors.palette4, AppColors.palette4, AppColors.palette3)
/**
 * This differs from the light disabled set only in its first three colours, which are palette17.
 */
val highContrastDisabledStyle: a0.n_2 = a0.o_2.c(AppColors.palette17, AppColors.palette17, AppColors.palette17, 0L, AppColors.palette5, AppColors.palette5, AppColors.palette2, AppColors.palette3, AppColors.palette3, AppColors.palette3, AppColors.palette3, AppColors.palette3, 8)
