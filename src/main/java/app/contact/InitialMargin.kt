package app.contact

/**
 * An [InitialMargin] holds the initial margins of each side of an item
 */
data class InitialMargin(
    /**
     * the margin at the left of the view
     */
    val left: Int,
    /**
     * the margin at the top of the view
     */
    val top: Int,
    /**
     * the margin at the right of the view
     */
    val right: Int,
    /**
     * the margin at the bottom of the view
     */
    val bottom: Int,
)
