/*
 * Enables the given button each time it is called as a no-argument function.
 */
package app.plan.ui

import android.widget.Button
import kotlin.jvm.internal.Lambda

internal class EnableButtonFunction(private val button: Button) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        button.isEnabled = true
    }
}
