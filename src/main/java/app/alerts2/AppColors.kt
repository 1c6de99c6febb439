/*
 * Defines the app's palette as Color constants in one singleton, gives seven of them colour-name
 * aliases, and maps two theme roles to palette entries by Colors.isLight. The top-level properties
 * let callers read those roles straight from a Colors instance: dividerColor and surfaceColor
 * share one role, secondaryTextColor and contentColor the other.
 */
package app.alerts2

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * Vals and init blocks run in declaration order on first access to AppColors, so ButtonStyles,
 * which reads these fields, triggers all of it first.
 */
object AppColors {
  val palette1 = Color(4290445312L)
  val palette2 = Color(4294253324L)
  val palette3 = Color(4294967295L)
  val palette4 = Color(4278190080L)
  val palette5 = Color(4279374354L)

  // Colours that are built but not kept
  init {
    Color(855638016)
    Color(431685632)
    Color(435493644)
    Color(2159738880L)
    Color(4287137928L)
  }

  val palette6 = Color(4294638330L)

  init {
    Color(4294309365L)
  }

  val palette7 = Color(4292730333L)

  init {
    Color(4291348680L)
  }

  val palette8 = Color(4288914339L)
  val palette9 = Color(4285887861L)
  val palette10 = Color(4284900966L)

  init {
    Color(4286914142L)
    Color(4279197962L)
    Color(4283321934L)
    Color(4280056712L)
    Color(4283532938L)
    Color(4282294950L)
    Color(4285511870L)
  }

  val palette11 = Color(4290793251L)

  init {
    Color(4292770131L)
    Color(4293097274L)
  }

  val palette12 = Color(4284300930L)

  init {
    Color(4285091718L)
    Color(4282916466L)
    Color(4286801836L)
  }

  val palette13 = Color(4285757740L)

  init {
    Color(4289113183L)
    Color(4287798281L)
    Color(4280707181L)
  }

  val palette14 = Color(4283264147L)

  init {
    Color(4285569475L)
    Color(4289249503L)
    Color(4281370363L)
    Color(4281157277L)
    Color(4286914142L)
    Color(4289680519L)
    Color(4293619642L)
    Color(4288498558L)
    Color(4282726448L)
    Color(4288440397L)
  }

  val palette15 = Color(4292140872L)

  init {
    Color(4292047218L)
    Color(4293900683L)
    Color(4287988139L)
    Color(4289253011L)
    Color(4287409316L)
    Color(4287281395L)
    Color(4287141314L)
  }

  val palette16 = Color(4285797499L)
  val palette17 = Color(4290021354L)

  // The names that info-cell gradients use
  val red = palette1
  val orange = palette11
  val green = palette13
  val blue = palette14
  val purple = palette12
  val yellow = palette15
  val gray = palette9

  init {
    Color(4284612846L)
    Color(427037819)
    Color(431261674)
  }

  /**
   * Light themes get palette7 and dark ones palette3; the ButtonStyles disabled sets, built with
   * darkColors, so with isLight false, resolve to palette3.
   */
  @JvmStatic
  fun Colors.secondaryBackground() = if (isLight) palette7 else palette3

  /**
   * Light themes get palette10 and dark ones palette8, so for ButtonStyles.lightStyle this returns
   * palette10.
   */
  @JvmStatic
  fun Colors.secondaryContent() = if (isLight) palette10 else palette8
}

// Colour roles that callers read from MaterialTheme.colors
val Colors.dividerColor: Color get() = with(AppColors) { secondaryBackground() }
/**
 * Returns the same colour as dividerColor, since both read secondaryBackground().
 */
val Colors.surfaceColor: Color get() = with(AppColors) { secondaryBackground() }
val Colors.secondaryTextColor: Color get() = with(AppColors) { secondaryContent() }
val Colors.contentColor: Color get() = with(AppColors) { secondaryContent() }
