/*
 * One field's submit error: optional code, message and field id.
 */
package edu.torneto.forms.model

public data class QuestionSubmitFieldError(
    val code: String? = null,
    val message: String? = null,
    val id: String? = null,
)
