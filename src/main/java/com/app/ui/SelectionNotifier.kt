package com.app.ui

/** Notifies the view holder's actions handler that the selection changed. */
internal class SelectionNotifier(private val owner: DeveloperViewHolder) : () -> Unit {
    /**
     * As a () -> Unit, this can be passed wherever a no-argument callback is expected.
     */
    override fun invoke() { owner.actionsHandler.onSelectionChanged() }
}
