package edu.torneto.developer.markdown

import a0.o_2
import a0.s2_2
import c0.g_2
import c1.v_2
import di.e_2
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda that wraps MarkdownTestContent in a surface. The surface color is read from
 * o_2.a_5, and a pointer input handler is built from onDismiss and visible.
 */
internal class MarkdownTestSurface(
    @JvmField val onDismiss: (Boolean) -> Unit,
    @JvmField val visible: Boolean,
    @JvmField val navigation: e_2,
    @JvmField val fragment: MarkdownTestFragment,
) : Lambda<Unit>(2),
    Function2<g_2, Int, Unit> {
    override fun invoke(
        composer: g_2,
        n1: Int,
    ) {
        if (n1 and 0x0000000b xor 2 != 0 || !composer.B()) {
            val color = composer.O(o_2.a_5).a()
            val modifier = o0.g_2.a_2.v
            // Pointer input block is remembered and rebuilt when the callback or the flag changes
            composer.f(-3686552)
            // The handler is rebuilt only when onDismiss or visible changed or nothing is stored
            // yet. Otherwise the stored instance is reused.
            val changed = composer.K(onDismiss) or composer.K(visible)
            var pointerInputBlock = composer.h()
            if (changed || pointerInputBlock == g_2.a_2.b) {
                pointerInputBlock = MarkdownTestPointerInputHandler(onDismiss, visible, null)
                composer.z(pointerInputBlock)
            }
            composer.F()
            // The visible flag is passed on as showTitleIxResources, so it also picks the Title IX
            // view over the markdown text.
            s2_2.b(
                v_2.a(modifier, Unit, pointerInputBlock as Function2<Any?, Any?, Any?>),
                null,
                color,
                0L,
                null,
                0.0f,
                e.b_2.j(composer, -819892278, true, MarkdownTestContent(visible, navigation, fragment)),
                composer,
                1572864,
                58,
            )
        } else {
            composer.e()
        }
    }
}
