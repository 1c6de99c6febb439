package edu.torneto.feedback

import coreui.FormLoadCoroutine

/**
 * Both fields default to null, so FeedbackResult() carries neither a status nor an error.
 */
data class FeedbackResult(val status: String? = null, val error: String? = null): FormLoadCoroutine {
    companion object
}
