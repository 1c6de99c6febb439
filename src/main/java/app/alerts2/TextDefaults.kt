package app.alerts2

import a0.c3_2
import j1.v_2

object TextDefaults {
  val defaultTextStyle: c3_2 = c3_2(
      n1.d_2.x, null, null, null, null, null, null, null, null,
      v_2(0L, j1.l_2.r(16), n1.h_2.B, null, null, null, null, j1.l_2.q(0.25), null, null, null, 0L, null, null, null, null, 0L, null,
          262009),
      null, null, null, null, 15870)

  /**
   * Never reads input; each call builds a new v_2 that differs from defaultTextStyle's only in 20
   * and n1.h_2.D.
   */
  fun toSpanStyle(input: c3_2, composer: c0.g_2): v_2 {
    composer.f(708920182)
    val style = v_2(0L, j1.l_2.r(20), n1.h_2.D, null, null, null, null, j1.l_2.q(0.25), null, null, null, 0L, null, null, null, null, 0L, null,
        262009)
    composer.F()
    return style
  }

  val scaleFactors: List<Double> = listOf(2.0, 1.5, 1.17, 1.0, 0.83, 0.67)
}
