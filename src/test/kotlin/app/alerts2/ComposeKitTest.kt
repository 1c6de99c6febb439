/*
 * Renders ThemedContent, textPair and ItemsList in a Robolectric ComponentActivity and checks them
 * through an empty compose rule. It checks what is displayed, which radio item starts selected,
 * that a click reaches the MessageSink, and that the dark theme gives a palette that is not light.
 */
package app.alerts2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class ComposeKitTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val posted = mutableListOf<Any?>()
    /**
     * Records the value of each item the list reports as selected, so the test can check which
     * clicks got through.
     */
    private val sink = object : MessageSink {
        override fun <T> onRadioSelected(item: LabeledValue<T>) {
            posted += item.value
        }
    }

    private fun show(content: @Composable () -> Unit) {
        // The empty compose rule starts no activity of its own. This builds and sets up one and
        // sets the content, which the rule then finds.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    }

    @Test
    fun themedContentShowsTextPairAndItemsListAndAClickReachesTheSink() {
        show {
            ThemedContent(useDarkTheme = false) {
                textPair("Title", revertText = "Subtitle")
                ItemsList(listOf(LabeledValue(1, "One", false), LabeledValue(2, "Two", true)), sink)
            }
        }
        rule.onNodeWithText("Title").assertIsDisplayed()
        rule.onNodeWithText("Subtitle").assertIsDisplayed()
        rule.onNodeWithText("Two").assertIsDisplayed()
        // Selectable nodes come in tree order: index 0 is "One", index 1 is "Two", the item
        // created with true.
        val buttons = rule.onAllNodes(isSelectable())
        // The highlighted item starts selected.
        buttons[1].assertIsSelected()
        buttons[0].assertIsNotSelected().performClick()
        buttons[0].assertIsSelected()
        // Exactly one value is posted, from the click on "One"; the initial selection of "Two"
        // posted nothing.
        assertEquals(listOf<Any?>(1), posted)
    }

    @Test
    fun darkThemeGetsTheDarkPalette() {
        // Starts true, so the assertion passes only if the content ran and read a dark palette.
        // waitForIdle lets composition finish first.
        var light = true
        show { ThemedContent(useDarkTheme = true) { light = MaterialTheme.colors.isLight } }
        rule.waitForIdle()
        assertFalse(light)
    }
}
