/*
 * Abstract grouping of form questions; the list may be null.
 */
package forms.question

abstract class QuestionGroup {
    abstract val questions: List<Question>?
}
