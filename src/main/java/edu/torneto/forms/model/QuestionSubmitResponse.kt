/*
 * Submit result with optional code, message and per-field errors, as ResponseData.
 */
package edu.torneto.forms.model

import app.osu.ui.ResponseData

data class QuestionSubmitResponse(
    val code: String? = null,
    val message: String? = null,
    val fields: List<QuestionSubmitFieldError>? = null,
) : ResponseData {
    companion object
}
