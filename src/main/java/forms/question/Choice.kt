/*
 * Abstract selectable option of a question, with a mutable checked state.
 */
package forms.question

abstract class Choice {
    abstract var questionId: String

    abstract val title: String

    abstract var isChecked: Boolean

    abstract val id: String
}
