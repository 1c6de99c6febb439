package edu.torneto.forms.model

import ui.UiResponse

data class QuestionSubmitResponse(
    val code: String? = null,
    val message: String? = null,
    val fields: List<QuestionSubmitFieldError>? = null,
) : UiResponse {
    /**
     * Empty companion object so extension functions can be declared on QuestionSubmitResponse
     * itself.
     */
    companion object
}
