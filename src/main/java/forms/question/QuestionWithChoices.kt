/*
 * Abstract pairing of one question with its choices and a selection flag.
 */
package forms.question

abstract class QuestionWithChoices {
    abstract val question: Question

    abstract val choices: List<Choice>

    abstract var isSelected: Boolean
}
