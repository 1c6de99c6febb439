package accessibility

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Marks a label as a heading, so screen readers can jump between sections.
 */
fun View.setupAccessibility(isHeader: Boolean) {
    ViewCompat.setAccessibilityHeading(this, isHeader)
}
