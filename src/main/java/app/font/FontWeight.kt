package app.font

/**
 * Describes the weight of the font.
 *
 * There is a typical list of font weight values defined in the companion object of [FontWeight].
 *
 * @param weight The font weight to be used when rendering the text
 *
 */
class FontWeight(
    /**
     * The integer weight value between 1 and 1000.
     */
    val weight: Int
) : Comparable<FontWeight> {
    init {
        // Every instance holds a weight in 1..1000; FontWeight(0) or FontWeight(1001) throws
        // IllegalArgumentException.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Ordering follows the numeric weight, so W100 < W400 < W900.
     */
    override operator fun compareTo(other: FontWeight) = weight.compareTo(other.weight)

    /**
     * Only weight decides equality, so FontWeight(700), W700 and bold are all equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        return weight == other.weight
    }

    /**
     * Returning the weight itself keeps equal weights hashing alike, as equals requires.
     */
    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    companion object {

        /**
         * Thin, the least thick
         */
        val W100: FontWeight = FontWeight(100)

        /**
         * Extra light
         */
        val W200: FontWeight = FontWeight(200)

        /**
         * Light
         */
        val W300: FontWeight =
            FontWeight(300)

        /**
         * Normal / regular / plain
         */
        val W400: FontWeight =
            FontWeight(400)

        /**
         * Medium
         */
        val W500: FontWeight =
            FontWeight(500)

        /**
         * Semi Bold
         */
        val W600: FontWeight =
            FontWeight(600)

        /**
         * Bold
         */
        val W700: FontWeight =
            FontWeight(700)

        /**
         * Extra bold
         */
        val W800: FontWeight = FontWeight(800)

        /**
         * Black, the most thick
         */
        val W900: FontWeight = FontWeight(900)

        /**
         * Normal / regular weight.
         */
        val Normal: FontWeight =
            W400

        /**
         * A font weight that is heavier than [Normal]
         */
        val Medium: FontWeight =
            W500

        /**
         * A font weight that is heavier than normal.
         */
        val bold: FontWeight
            get() = W700

        /**
         * Ascending from 100 to 900. Normal and Medium are the same objects as W400 and W500, so
         * the list holds nine distinct weights.
         */
        val AllWeights: List<FontWeight> =
            listOf(W100, W200, W300, Normal, Medium, W600, W700, W800, W900)
    }
}
