/*
 * Describes a resource font whose id is always 0 and whose weight is always null, so every
 * instance compares equal to every other.
 */
package app.font

/**
 * Font object that represents an Android resource font.
 */
class ResourceFont : Font {

    override val resId: Int
        get() = 0

    override val weight: FontWeight?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceFont) return false
        if (resId != other.resId) return false
        if (weight != other.weight) return false
        if (!FontStyle.sameStyle(0, 0)) return false
        return true
    }

    override fun hashCode(): Int {
        // With resId 0 and a null weight this gives 31 * 0 + 0 = 0.
        return 31 * resId + (weight?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ResourceFont(resId=$resId, weight=$weight, " +
            "style=${FontStyle.styleName(0)})"
    }
}
