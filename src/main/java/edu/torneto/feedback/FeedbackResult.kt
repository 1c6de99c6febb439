/*
 * Carries a feedback response's optional status and error text as ResponseData.
 */
package edu.torneto.feedback

import app.osu.ui.ResponseData

data class FeedbackResult(val status: String? = null, val error: String? = null): ResponseData {
    companion object
}
