package app.font

/**
 * A single font: its resource and weight.
 */
interface Font {
    val resId: Int
    val weight: FontWeight?
}
