package navigation.ui

/**
 * A titled list of navigation items.
 */
interface NavigationSection {

    /** The title of this section. */
    val title: String

    /** Collection of items which should be shown to the user. */
    val items: List<NavigationItem>
}
