/*
 * Describes one wellness plan form question and its input limits; the user's answer, the choice
 * options and the temperature unit are mutable body properties mapped by Moshi.
 */
package edu.torneto.wellnessmodule.plan

import edu.torneto.forms.model.TemperatureType
import com.squareup.moshi.Json
import forms.question.Question

data class WellnessPlanQuestion(
    override val id: String = "",
    override val type: String = "",
    override val title: String? = null,
    override var description: String? = null,
    override val defaultValue: String? = null,
    override val minimumValue: Int? = null,
    override val maximumValue: Int? = null,
    override val required: Boolean = false,
    override val rememberMe: Boolean = false,
    override val maxLength: Int? = null,
    override val numberOfResponsesMinimum: Int? = 1,
    override val numberOfResponsesMaximum: Int? = null,
) : Question() {
    /**
     * These three properties sit outside the primary constructor, so the data class equals,
     * hashCode, toString and copy ignore them.
     */
    @Json(name = "answer")
    override var answer: String? = null

    @Json(name = "choices")
    override var choices: List<WellnessPlanChoice>? = null

    @Json(name = "temperatureSelected")
    override var temperatureSelected: TemperatureType? = TemperatureType.FAHRENHEIT

    companion object
}
