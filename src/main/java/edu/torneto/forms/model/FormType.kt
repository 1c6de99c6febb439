/*
 * Maps a question's type string to a display element kind and records whether that kind collects
 * an answer. fromQuestion picks the kind, then overrides it by option count and question id.
 */
package edu.torneto.forms.model

import forms.question.Question

public enum class FormType(
    public val mapping: String,
    public val hasAnswer: Boolean
) {
    DROPDOWN("dropDown", false),
    QUESTION("question", false),
    HEADING("heading", false),
    BODY("body", false),
    NUMERIC_INPUT("numericInput", true),
    MULTILINE_TEXT_INPUT("multilineTextInput", true),
    RADIO("radio", true),
    SEGMENTED_CONTROL("segmentedControl", true),
    SUBMIT("submit", false),
    TEXT_INPUT("textInput", true),
    TEMPERATURE("temperature", true);

    public companion object {
        /**
         * Factory creation of [FormType] from a [Question] model.
         */
        fun fromQuestion(question: Question, options: Int?): FormType {
            // Unknown or null question types fall back to BODY.
            val type = values().firstOrNull { it.mapping == question.type } ?: BODY
            return when {
                // A missing option count counts as zero, so five options turn a segmented control
                // into RADIO, while four or null keep it.
                type == SEGMENTED_CONTROL && (options ?: 0) > 4 -> RADIO
                // The && binds first, so only numeric inputs with id "temperature", or any
                // TEMPERATURE type, become TEMPERATURE.
                type == NUMERIC_INPUT && question.id == "temperature" || type == TEMPERATURE -> TEMPERATURE
                else -> type
            }
        }
    }
}
