package edu.torneto.ohiostatecore.rallavik.components

/**
 * Used with the RallaVikProvider to select only articles in the specified source
 */
enum class RallaVikSource(
    /**
     * Source codes corresponding to what is set in Content Publisher
     */
    val value: String
) {
    /**
     * For You tab
     */
    FOR_YOU("forYou"),

    /**
     * Wellness Explore tab
     */
    WELLNESS_EXPLORE("wellnessExplore"),

    /**
     * Wellness Support tab
     */
    WELLNESS_SUPPORT("wellnessSupport")
}
