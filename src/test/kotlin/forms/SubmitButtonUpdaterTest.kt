/*
 * Puts a Button into a sending state, disabled and with another label. It then checks that
 * SubmitButtonUpdater's invoke restores the "Submit" label and enables the button again.
 */
package forms

import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubmitButtonUpdaterTest {
    @Test
    fun restoresTheSubmitLabelFromTheLinkedResources() {
        val button = Button(ApplicationProvider.getApplicationContext())
        button.text = "Sending…"
        button.isEnabled = false

        SubmitButtonUpdater(button).invoke()

        assertEquals("Submit", button.text.toString())
        assertTrue(button.isEnabled)
    }
}
