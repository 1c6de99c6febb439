package edu.torneto.ohiostatecore.rallavik.components

/**
 * Type of container for the components inside a container component
 */
class ContentDisplay (private val type: String? = null){
    /**
     * Get the content display type of the parent container component
     */
    fun getType(): ContentDisplayType? =
        ContentDisplayType.values().firstOrNull{
            // Matches ignoring case, so "horizontal_stack" gives HORIZONTAL_STACK but
            // "horizontalStack" gives null. A null or unknown type gives null, not NONE.
            it.name.equals(type,true)
        }
}
