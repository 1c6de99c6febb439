package app.alerts2

import a0.j1_2

import android.content.Context

import androidx.compose.ui.platform.i0_2
import androidx.compose.ui.platform.t_2

import c0.g2_2
import c0.q1_2
import c0.s1_2
import c0.s_2

import edu.torneto.ohiostatecore.AppNameEnum

import java.util.Objects

import app.startup.AppName

fun ThemedContent(
    useDarkTheme: Boolean,
    content: ge.p_2<c0.g_2, Int, ud.q_2>,
    composer: c0.g_2,
    changed: Int,
    changedDefault: Int
) {
    val composer: c0.g_2 = composer
    val intByReference: Int = changedDefault
    var useDarkTheme = useDarkTheme
    he.j_2.e(content, "content")
    val composer1 = composer.v(-1861951277)
    val empty = s_2.a
    var i = changed
    // changed holds one flag group per parameter: mask 14 for useDarkTheme and mask 112 for
    // content. A group left at zero is filled in here. For example, changedDefault 1 marks the
    // dark theme as defaulted and gives 2 for the first group.
    if (changed and 14 == 0) {
        i = i or (if (intByReference and 1 == 0 && composer1.c(useDarkTheme)) 4 else 2)
    }
    // Bit 2 of changedDefault marks content as defaulted and sets 48 for its group.
    if (intByReference and 2 != 0) {
        i = i or 48
    } else if (changed and 112 == 0) {
        i = i or (if (composer1.K(content)) 32 else 16)
    }
    // The body is skipped only when the masked bits equal 18 exactly (for example 2 | 16) and
    // composer1.B() holds.
    if (i and 91 xor 18 == 0 && composer1.B()) {
        composer1.e()
    } else {
        if (changed and 1 != 0 && !composer1.r()) {
            composer1.t()
            if (intByReference and 1 != 0) {
                i = i and 0xe.inv()
            }
        } else {
            composer1.u()
            if (intByReference and 1 != 0) {
                // Default follows the system night mode
                useDarkTheme = (composer1.O(t_2.a_5).uiMode and 48) == 32
                // For example, uiMode 0x21 gives 33 and 48 = 32, so the theme is dark, while 0x11
                // gives 16, so it is light. Clearing mask 14 then drops the useDarkTheme flags
                // from i.
                i = i and 0xe.inv()
            }
            composer1.I()
        }
        val current: Context = composer1.O(t_2.b_4)
        val appName: AppNameEnum = AppName(current).appName

        // Only ALUMNI and WELLNESS get their own style pair; every other value uses the light
        // pair. When useDarkTheme is false, each branch picks the Disabled variant.
        val buttonStyleOrNull: a0.n_2 = when (appName) {
            AppNameEnum.ALUMNI -> {
                if(useDarkTheme) ButtonStyles.darkStyle else ButtonStyles.darkDisabledStyle
            }
            AppNameEnum.WELLNESS -> {
                if(useDarkTheme) ButtonStyles.highContrastStyle else ButtonStyles.highContrastDisabledStyle
            }
            else -> {
                if(useDarkTheme) ButtonStyles.lightStyle else ButtonStyles.lightDisabledStyle
            }
        }

        val fragmentContent: ge.p_2<c0.g_2, Int, ud.q_2> = e.b_2.j(composer1, -819895559, true, { composer2: c0.g_2, i2: Int ->
            if (i2 and 11 xor 2 == 0 && composer2.B()) {
                composer2.e()
            } else {
                composer2.f(-1113031299)
                val columnEmpty = s_2.a
                val modifier = o0.g_2.a_2.v
                val columnDefault = u.d_2.a
                val columnMeasurePolicy = u.n_2.a(u.d_2.d, o0.a_2.a_3.f, composer2, 0)
                composer2.f(1376089335)
                val density = composer2.O(i0_2.e_5)
                val direction = composer2.O(i0_2.i_4)
                Objects.requireNonNull(f1.a_2.c_4)
                val constructor = f1.a_2.a_3.b_4
                val materialized = e1.n_2.a(modifier)
                if (composer2.J() !is c0.d_2) {
                    e.c_2.x()
                    throw NullPointerException()
                }
                composer2.A()
                if (composer2.p()) {
                    composer2.x(constructor)
                } else {
                    composer2.s()
                }
                composer2.H()
                he.j_2.e(composer2, "composer")
                g2_2.a(composer2, columnMeasurePolicy, f1.a_2.a_3.e)
                g2_2.a(composer2, density, f1.a_2.a_3.d_4)
                g2_2.a(composer2, direction, f1.a_2.a_3.f)
                composer2.j()
                he.j_2.e(composer2, "composer")
                val layoutScope = s1_2<f1.a_2>(composer2)
                val segment = 0
                (materialized as j0.b_2).M(layoutScope, composer2, segment)
                composer2.f(2058660585)
                composer2.f(276693241)
                // This shifts content's group from mask 112 down to mask 14: i = 32 gives 4, and i
                // = 48 gives 6.
                content.N(composer2, i shr 3 and 0xe)
                composer2.F()
                composer2.F()
                composer2.G()
                composer2.F()
                composer2.F()
            }
            ud.q_2.a
        })
        j1_2.a(buttonStyleOrNull, AppTypography.typography, null, fragmentContent, composer1, 3120, 4)
    }
    val n: q1_2? = composer1.N()
    if (n != null) {
        // The re-run passes changedDefault unchanged and passes useDarkTheme as it may have been
        // replaced by the night-mode default.
        n.a({ composer5: c0.g_2, i4: Int ->
            ThemedContent(useDarkTheme, content, composer5, changed or 1, intByReference)
        })
    }
}
