/*
 * Renders a developer test screen that shows either the Title IX resource composable or one fixed
 * block of markdown-formatted text. Each instance keeps the flag, navigation controller and
 * fragment it was built with, and invoke reads them while composing. The flag picks the branch,
 * and the controller and fragment are used only by the Title IX branch. MarkdownTestSurface builds
 * this content with its own visible value as the flag.
 */
package edu.torneto.developer.markdown

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import titleix.TitleIXResourceInfo

/**
 * Composable content. It lays out a box padded 16 on start
 * and end, holding a vertically scrollable column that shows either the Title IX resources or a
 * fixed markdown text.
 */
internal class MarkdownTestContent(
    @JvmField val showTitleIxResources: Boolean,
    @JvmField val navigation: NavController,
    @JvmField val fragment: MarkdownTestFragment,
) {
    /**
     * Composed by calling the instance as a function. MarkdownTestSurface does this with
     * MarkdownTestContent(visible, navigation, fragment)().
     */
    @Composable
    operator fun invoke() {
            // The box and the column each start from this same bare Modifier. The column gets no
            // padding through its own modifier; it is inset only because it is laid out inside the
            // padded box.
            val modifier = Modifier
            // With 16dp on each side, the column's available width is the box width minus 32dp.
            val horizontalPadding = 16.dp
            // Outer box, padded on start and end
            val paddedModifier = modifier.padding(start = horizontalPadding, end = horizontalPadding)
            Box(paddedModifier) {
            // Starts at offset 0 and is remembered across recompositions, so redrawing keeps the
            // user's scroll position instead of jumping back to the top.
            val scrollState = rememberScrollState(0)
            // Inner column, scrollable vertically
            val scrollModifier = modifier.verticalScroll(scrollState)
            // Because the column scrolls vertically, a long text or resource list can exceed the
            // screen height.
            Column(scrollModifier) {
            // The flag is fixed for this instance, so showing the other branch requires composing
            // a new instance with a different value.
            if (showTitleIxResources) {
                // Receives the controller and fragment unchanged.
                TitleIXResourceInfo(navigation, fragment)
            } else {
                // Text draws the string as given. Each \n\n pair becomes a blank line between
                // paragraphs, while link brackets, list dashes and numbers show as literal
                // characters.
                Text(
                    "If you or someone you know experiences sexual misconduct, you have options.\n\nTitle IX in the Office of Institutional Equity is a non-confidential resource that can help by connecting you with support resources, offering interim measures (i.e. academic support, no-contact directives, and campus housing relocation), and explaining your rights and options.\n\n- Call 555-555-0100 or email <titleix@university.example> to connect with a Civil Rights Intake Coordinator in the Office of Institutional Equity.\n- Visit the [Title IX website](app-internal://crisis-text-line) to learn more or access the [online reporting form](https://reporting.example/reportingform.php?ExampleUniv&layout_id=31).\n\nIf you have experienced sexual assault, relationship violence or stalking, consider the following:\n\n- Go to a safe place or call 911.\n- Call someone you trust.\n- Go to an emergency department for a free sexual assault exam.\n\nNot sure if you want to report? The Sexual Assault Response Network of Central Ohio (SARNCO) provides confidential support for survivors of sexual violence.\n\n- Call the 24/7 Confidential Sexual Violence Helpline at 614-267-7020. Contact SARNCO\u2019s on-campus advocates between 9 a.m. and 5:30 p.m. Monday through Friday either by calling 555-555-0101 or visiting the Columbus campus office at 12 Example Avenue, Room 202.\n\nBeing a victim of sexual misconduct is never the fault of the victim.\n\nIf you see or hear something you know is wrong, be an upstander and do something. The goal is to prevent sexual misconduct, including harassment, assault and relationship violence. You can look out for your fellow Wildcrests and be an upstander in the following ways:\n\n1. Direct: Confront the situation by asking the person to stop or saying, \u201cHey, that\u2019s not cool.\u201d\n2. Distract: Redirect the attention of those involved so the situation stops. You could change the conversation or start an activity that would divert a person\u2019s attention.\n3. Delegate: Ask someone else to help to stop the situation. That could mean asking a person nearby, a friend, a staff member or calling 9-1-1 in an emergency.\n\nLearn how to be an upstander, [complete your \"U Got This!\" training](https://titleix.university.example/navigation/prevention/training.html) today.",
                )
            }
            }
            }
    }
}
