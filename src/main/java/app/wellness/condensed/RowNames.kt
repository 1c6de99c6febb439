package app.wellness.condensed

// The condensed list's names for the rows its view model builds.

/** The goals intro row: a picture (index) and a title (text). */
typealias SolteVoEmpty = IndexedText

val IndexedText.title: String get() = text

val IndexedText.imageResource: Int get() = index

/** The progress circle row. */
typealias SolteVoCompletionHeader = GoalProgressData
