/*
 * Carries a switch row's title, initial checked state and change callback.
 */
package app.ui.list

import android.view.View

class SwitchItem(
        val title: String,
        val checked: Boolean,
        val onCheckedChange: (View, Boolean) -> Unit
)
