package app.alerts2

import edu.torneto.wellness.R
import kotlin.jvm.internal.Lambda
import u.d1_2

object JacquardImageLambdas {
    @JvmField
    var imageContent: Function3<String, c0.g_2, Int, Unit> = e.b_2.k(-985545758, false, JacquardImageContent) as Function3<String, c0.g_2, Int, Unit>

    object JacquardImageContent : Lambda<Unit>(3), Function3<String, c0.g_2, Int, Unit> {
        override fun invoke(imageName: String, composer: c0.g_2, changed: Int) {
            var dirty = changed
            if ((dirty and 0xe) == 0) {
                dirty = dirty or (if (composer.K(imageName)) 4 else 2)
            }
            // Skips only when bits 0x5b equal exactly 0x12, so a 4 set above always forces a drawn
            // pass.
            if (((dirty and 0x5b) xor 0x12) == 0 && composer.B()) {
                composer.e()
            } else {
                val g2: o0.g_2 = d1_2.k(d1_2.j(o0.g_2.a_2.v, 300f), null, false, 3)

                // mask 8 marks contentDescription as defaulted, so AsyncImage replaces the null
                // given here.
                AsyncImage(
                    model = imageName, placeholder = R.drawable.jacquard,
                    modifier = g2, contentDescription = null, composer = composer,
                    changed = 0x180 or (0xe and dirty), mask = 8)
            }
        }
    }
}
