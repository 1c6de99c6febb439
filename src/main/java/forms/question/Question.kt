/*
 * Abstract form question carrying its answer, default and bounds. checkNumericInputIsValid turns
 * the answer into a QuestionValidation that the numeric watcher displays, and the companion joins
 * a store key with a question id.
 */
package forms.question

import edu.torneto.forms.model.TemperatureType
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import kotlin.math.roundToInt
import util.FloatBoxing

abstract class Question {

    abstract val id: String
    abstract val type: String
    abstract val required: Boolean
    abstract var description: String?
    abstract val title: String?
    abstract var answer: String?
    var answers: MutableList<String>? = null
    abstract val defaultValue: String?
    abstract val choices: List<Choice>?
    abstract val rememberMe: Boolean
    abstract val maxLength: Int?
    abstract val maximumValue: Int?
    abstract val minimumValue: Int?
    abstract val numberOfResponsesMinimum: Int?
    abstract val numberOfResponsesMaximum: Int?
    abstract var temperatureSelected: TemperatureType?

    private var descriptionValue: String? = null

    /**
     * Dirty means the answer differs from the default; two nulls count as clean.
     */
    fun isDirtyText(): Boolean {
        return answer != defaultValue
    }

    fun checkNumericInputIsValid(minimum: Float?, maximum: Float?): QuestionValidation {
        // An optional question with a null, empty or whitespace answer passes without parsing.
        if (!required && (answer.isNullOrBlank())) {
            return QuestionValidation(true)
        }

        val value = answer?.toFloatOrNull()

        return if (value != null) {
            // Explicit arguments override the question's own bounds, and the range is checked only
            // when both ends are known.
            val min = minimum ?: minimumValue?.toFloat()
            val max = maximum ?: maximumValue?.toFloat()

            if (min != null && max != null) {
                // Compare with one decimal place of precision
                val start = (value * 10.0).roundToInt()
                val minInt = (min * 10f).roundToInt()
                val maxInt = (max * 10f).roundToInt()
                // Both ends are inclusive after scaling by ten. With bounds 35 and 42, an answer
                // of 42.04 rounds to 420 and passes, while 42.06 rounds to 421 and fails.
                if (minInt <= start && start <= maxInt) {
                    QuestionValidation(true)
                } else {
                    QuestionValidation(
                        false,
                        "Temperature must be between ${FloatBoxing.format(min)} and ${FloatBoxing.format(max)}"
                    )
                }
            } else {
                QuestionValidation(true)
            }
        } else {
            // Unparseable text such as "abc", or a blank required answer, fails with the Required
            // message.
            QuestionValidation(false, "*Required")
        }
    }

    data class QuestionValidation(val isValid: Boolean, val errorString: String? = null)

    companion object {
        fun buildPreferenceKey(preferenceKey: DataStorePreferenceKey, questionId: String): String {
            return preferenceKey.key + questionId
        }
    }
}
