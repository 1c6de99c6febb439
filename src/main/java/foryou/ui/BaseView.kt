package foryou.ui

/**
 * A screen with a feedback entry: SupportListAdapter's feedback button calls onFeedbackClicked.
 */
interface BaseView {
    fun onFeedbackClicked()
}
