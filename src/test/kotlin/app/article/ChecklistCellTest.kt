/*
 * Renders a checklist CellComponent with showCellWithToggle inside a Robolectric-built
 * ComponentActivity and checks what tapping its toggle reports. The host object records each
 * checkCellChecklist call in ticks as an identifier and checked pair. Its other callbacks do
 * nothing or return fixed values, and reading state throws, so the test fails if the cell touches
 * it.
 */
package app.article

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contact.OSUDateFormat
import app.osu.ui.TypedItem
import app.rallavik.RallaVikCallbacks
import edu.torneto.ohiostatecore.rallavik.components.ButtonComponent
import edu.torneto.ohiostatecore.rallavik.components.CellComponent
import edu.torneto.ohiostatecore.rallavik.components.HeadingComponent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class ChecklistCellTest {
    /**
     * An empty compose rule has no activity of its own; it finds nodes in the content that the
     * test sets on the activity it builds itself.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Filled in call order, and the assertion compares the whole list, so an extra, missing or
     * reordered call fails the test.
     */
    private val ticks = mutableListOf<Pair<String, Boolean>>()
    private val host = object : RallaVikCallbacks {
        override fun checkCellChecklist(identifier: String, isChecked: Boolean) { ticks += identifier to isChecked }
        override fun setTitle(title: String) = Unit
        override fun showError(message: String) = Unit
        override val state: OSUDateFormat get() = throw UnsupportedOperationException()
        override fun getItemIndex(item: TypedItem) = -1
        override fun setPosition(position: Int) = Unit
        override fun onLinkClick(link: String) = Unit
        override fun openUrl(url: String) = Unit
        override fun openGoogleMaps(googleMapsURL: String) = Unit
        override fun tapButton(button: ButtonComponent) = Unit
        override fun addCell(cell: CellComponent) = Unit
        override fun saveArticle(imageURL: String, caption: String?) = Unit
        override fun isArticleCached(articleIdentifier: String) = false
    }

    @Test
    fun tickingAChecklistCellSavesItUnderTheCellIdentifier() {
        val cell = CellComponent("step1", "checklist", components = listOf(HeadingComponent("h1", "default", "Drink water")))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            showCellWithToggle(cell, isChecked = false, actionsHandler = host)
        }
        rule.onNodeWithText("Drink water").assertIsDisplayed()
        // The cell starts unchecked, so the first click reports step1 with true and the second
        // reports step1 with false; step1 is the cell's identifier, not the heading's h1.
        rule.onNode(isToggleable()).performClick()
        rule.onNode(isToggleable()).performClick()
        assertEquals(listOf("step1" to true, "step1" to false), ticks)
    }
}
