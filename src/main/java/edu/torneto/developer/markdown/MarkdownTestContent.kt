package edu.torneto.developer.markdown

import a0.a3_2
import androidx.compose.ui.platform.i0_2
import c0.d_2
import c0.g2_2
import c0.g_2
import c0.s1_2
import di.e_2
import e1.n_2
import kotlin.jvm.internal.Lambda
import o0.f_2
import r.n0_2
import r.t0_2
import r.u0_2
import titleix.TitleIXResourceInfo

/**
 * Composable lambda taking a composer and a changed-bits int. It lays out a box padded 16 on start
 * and end, holding a vertically scrollable column that shows either the Title IX resources or a
 * fixed markdown text.
 */
internal class MarkdownTestContent(
    @JvmField val showTitleIxResources: Boolean,
    @JvmField val navigation: e_2,
    @JvmField val fragment: MarkdownTestFragment,
) : Lambda<Unit>(2),
    Function2<g_2, Int, Unit> {
    override fun invoke(
        composer: g_2,
        n1: Int,
    ) {
        // The body is built unless the changed bits masked with 0xb equal 2 and composer.B()
        // returns true. In that case composer.e() runs instead.
        if (n1 and 0x0000000b xor 2 != 0 || !composer.B()) {
            val modifier = o0.g_2.a_2.v
            // Only start and end get this padding; top and bottom stay 0.
            val horizontalPadding = 16f
            // Outer box, padded on start and end
            val paddedModifier = e.c_2.G(modifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
            composer.f(-1990474327)
            val boxMeasurePolicy = u.g_2.d(o0.a_2.a_3.b, false, composer, 0)
            composer.f(1376089335)
            val density = composer.O(i0_2.e_5)
            val layoutDirection = composer.O(i0_2.i_4)
            val nodeFactory = f1.a_2.a_3.b_4
            val boxContent = n_2.a(paddedModifier)
            if (composer.J() !is d_2) {
                e.c_2.x()
            }
            composer.A()
            if (composer.p()) {
                composer.x(nodeFactory)
            } else {
                composer.s()
            }
            composer.H()
            val setMeasurePolicy = f1.a_2.a_3.e
            // Measure policy, density and layout direction are set in this order. The same three
            // setters are reused for the inner column below.
            g2_2.a(composer, boxMeasurePolicy, setMeasurePolicy)
            val setDensity = f1.a_2.a_3.d_4
            g2_2.a(composer, density, setDensity)
            val setLayoutDirection = f1.a_2.a_3.f
            g2_2.a(composer, layoutDirection, setLayoutDirection)
            composer.j()
            (boxContent as j0.b_2).M(s1_2<f1.a_2>(composer), composer, 0)
            composer.f(2058660585)
            composer.f(-1253629305)
            composer.f(122203214)
            // The scroll state takes no keys and starts at position 0.
            val scrollState = l0.e_2.a(arrayOf<Any?>(), u0_2.g, null, n0_2(0), composer, 4) as u0_2
            composer.F()
            // Inner column, scrollable vertically
            val scrollModifier =
                f_2.a(modifier, androidx.compose.ui.platform.u0_2.w, t0_2(true, false, scrollState, true, null))
            composer.f(-1113031299)
            val columnMeasurePolicy = u.n_2.a(u.d_2.d, o0.a_2.a_3.f, composer, 0)
            composer.f(1376089335)
            // The column reads density and layout direction again rather than reusing the outer
            // box's values.
            val columnDensity = composer.O(i0_2.e_5)
            val columnLayoutDirection = composer.O(i0_2.i_4)
            val columnContent = n_2.a(scrollModifier)
            if (composer.J() !is d_2) {
                e.c_2.x()
            }
            composer.A()
            if (composer.p()) {
                composer.x(nodeFactory)
            } else {
                composer.s()
            }
            composer.H()
            g2_2.a(composer, columnMeasurePolicy, setMeasurePolicy)
            g2_2.a(composer, columnDensity, setDensity)
            g2_2.a(composer, columnLayoutDirection, setLayoutDirection)
            composer.j()
            (columnContent as j0.b_2).M(s1_2<f1.a_2>(composer), composer, 0)
            composer.f(2058660585)
            composer.f(276693241)
            // Each branch opens its own group with a distinct key, so switching the flag replaces
            // one view with the other.
            if (showTitleIxResources) {
                composer.f(1578195160)
                TitleIXResourceInfo(navigation, fragment, composer, 8)
                composer.F()
            } else {
                composer.f(1578195281)
                // The text is markdown: paragraphs split by blank lines, bullet and numbered
                // lists, and links in [text](target) form. One link uses the app-internal scheme
                // instead of https.
                a3_2.c(
                    "If you or someone you know experiences sexual misconduct, you have options.\n\nTitle IX in the Office of Institutional Equity is a non-confidential resource that can help by connecting you with support resources, offering interim measures (i.e. academic support, no-contact directives, and campus housing relocation), and explaining your rights and options.\n\n- Call 555-555-0100 or email <titleix@university.example> to connect with a Civil Rights Intake Coordinator in the Office of Institutional Equity.\n- Visit the [Title IX website](app-internal://crisis-text-line) to learn more or access the [online reporting form](https://reporting.example/reportingform.php?ExampleUniv&layout_id=31).\n\nIf you have experienced sexual assault, relationship violence or stalking, consider the following:\n\n- Go to a safe place or call 911.\n- Call someone you trust.\n- Go to an emergency department for a free sexual assault exam.\n\nNot sure if you want to report? The Sexual Assault Response Network of Central Ohio (SARNCO) provides confidential support for survivors of sexual violence.\n\n- Call the 24/7 Confidential Sexual Violence Helpline at 614-267-7020. Contact SARNCO\u2019s on-campus advocates between 9 a.m. and 5:30 p.m. Monday through Friday either by calling 555-555-0101 or visiting the Columbus campus office at 12 Example Avenue, Room 202.\n\nBeing a victim of sexual misconduct is never the fault of the victim.\n\nIf you see or hear something you know is wrong, be an upstander and do something. The goal is to prevent sexual misconduct, including harassment, assault and relationship violence. You can look out for your fellow Wildcrests and be an upstander in the following ways:\n\n1. Direct: Confront the situation by asking the person to stop or saying, \u201cHey, that\u2019s not cool.\u201d\n2. Distract: Redirect the attention of those involved so the situation stops. You could change the conversation or start an activity that would divert a person\u2019s attention.\n3. Delegate: Ask someone else to help to stop the situation. That could mean asking a person nearby, a friend, a staff member or calling 9-1-1 in an emergency.\n\nLearn how to be an upstander, [complete your \"U Got This!\" training](https://titleix.university.example/navigation/prevention/training.html) today.",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 64, 65534,
                )
                composer.F()
            }
            // These ten calls close, in reverse order, every opening call above still open: each F
            // pairs with an f and each G with an A. Adding or removing a group above means
            // changing this list too.
            composer.F()
            composer.F()
            composer.G()
            composer.F()
            composer.F()
            composer.F()
            composer.F()
            composer.G()
            composer.F()
            composer.F()
        } else {
            composer.e()
        }
    }
}
