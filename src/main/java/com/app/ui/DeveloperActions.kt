package com.app.ui

/** Actions the developer screen can trigger. */
interface DeveloperActions {
    /**
     * Persists value under prefKey; onComplete is the callback to run afterwards.
     */
    fun saveSelection(prefKey: String, value: Int, onComplete: () -> Unit)

    /**
     * Invoked through SelectionNotifier on the view holder's actionsHandler.
     */
    fun onSelectionChanged()
}
