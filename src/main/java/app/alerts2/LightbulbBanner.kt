package app.alerts2

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.platform.i0_2
import androidx.compose.ui.platform.u0_2
import androidx.compose.ui.unit.LayoutDirection
import c0.g2_2
import c0.s1_2
import edu.torneto.wellness.R
import kotlin.jvm.internal.Lambda
import r.f0_2
import t0.g0_2
import t0.k0_2
import t0.r_2
import t0.x_2
import u.d1_2

/**
 * Holds a read-only reference to the gradient colours, fixed at construction and read on every
 * drawn pass.
 */
class LightbulbBanner(@JvmField val colors: List<t0.q_2>) : Lambda<Unit>(2), Function2<c0.g_2, Int, Unit> {
    override fun invoke(composer: c0.g_2, key1: Int) {
        // Skips only when the bits under 0x0b equal exactly 0x02. A key1 of 2 may skip, but a key1
        // of 3 never does because bit 0 is set.
        if (((key1 and 0x0b) xor 0x02) == 0 && composer.B()) {
            composer.e()
        } else {
            val modifier: o0.g_2 = o0.g_2.a_2.v
            // Gradient from the top edge downwards over the given colours
            val brush: x_2 = x_2(colors, null, q0.b_2.b(0.0f, 0.0f), q0.b_2.b(0.0f, Float.POSITIVE_INFINITY), 0, null)
            val poly2: k0_2 = g0_2.a
            val background = r.a_2(null, brush, 1.0f, poly2, u0_2.w, 1)
            modifier.D(background)

            val modifier3: o0.g_2 = e.c_2.C(background, 8)

            composer.f(-1113031299)
            val measurePolicy2: e1.q_2 = u.n_2.a(u.d_2.d, o0.a_2.a_3.f, composer, 0)
            composer.f(1376089335)
            val density: v1.b_2 = composer.O(i0_2.e_5)
            val layoutDirection: LayoutDirection = composer.O(i0_2.i_4)
            val kFunction0: Function0<f1.a_2> = f1.a_2.a_3.b_4
            val materializer: Function3<s1_2<f1.a_2>, c0.g_2, Int, Unit> = e1.n_2.a(modifier3)
            if (composer.J() !is c0.d_2) {
                e.c_2.x()
            }
            composer.A()
            if (composer.p()) {
                composer.x(kFunction0)
            } else {
                composer.s()
            }
            composer.H()
            g2_2.a(composer, measurePolicy2, f1.a_2.a_3.e)
            g2_2.a(composer, density, f1.a_2.a_3.d_4)
            val updater: s1_2<f1.a_2> = a0.d_2.a(composer, layoutDirection, f1.a_2.a_3.f, composer, "composer", composer)
            (materializer as j0.b_2).M(updater, composer, 0)

            composer.f(2058660585)
            composer.f(276693241)

            // One value feeds both size calls below, so change it here rather than in either call.
            val size = 32f
            val modifier4: o0.g_2 = d1_2.g(d1_2.j(modifier, size), size)
            val packing: w0.c_2 = r0.f_2.N(R.drawable.ic_lightbulb_black_24dp, composer, 0)
            val color: Long = composer.O(a0.o_2.a_5).d()

            // Tint the icon; older platforms have no blend-mode colour filter
            val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                t0.j_2.a.a(color, 5)
            } else {
                PorterDuffColorFilter(r0.f_2.V(color), q0.b_2.z(5))
            }

            f0_2.a(packing, null, modifier4, null, null, 0.0f, r_2(colorFilter), composer, 440, 56)
            a0.e_2.a(composer)
        }
    }
}
