package app.alerts2

import a0.a3_2
import kotlin.jvm.internal.Lambda
import u.d1_2
import u.y0_2

object ButtonLambdas {
    @JvmField
    var buttonContent: Function3<y0_2, c0.g_2, Int, Unit> = e.b_2.k(-985538101, false, TryAgainButtonContent) as Function3<y0_2, c0.g_2, Int, Unit>

    object TryAgainButtonContent : Lambda<Unit>(3), Function3<y0_2, c0.g_2, Int, Unit> {
        override fun invoke(scope: y0_2, composer: c0.g_2, changed: Int) {
            // Skips only when bits 0x51 equal exactly 0x10. A changed of 0x11 never skips because
            // bit 0 is set.
            if (((changed and 0x51) xor 0x10) == 0 && composer.B()) {
                composer.e()
            } else {
                val h: Long = composer.O(a0.o_2.a_5).h()
                val g2: o0.g_2 = d1_2.k(d1_2.j(o0.g_2.a_2.v, 75f), null, false, 3)

                val disney: String = "Try Again"
                val alignment = o0.a_2.a_3.g
                val modifier2 = if (alignment == alignment) d1_2.d else if (alignment == o0.a_2.a_3.f) d1_2.e else d1_2.c(alignment, false)
                val modifier3 = g2.D(modifier2)

                a3_2.c(disney, modifier3, h, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, null, null, composer, 6, 64, 65528)
            }
        }
    }
}
