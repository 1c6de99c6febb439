package basefragment

/** The developer sub-screens' selectable list. */
typealias DeveloperItemsAdapter = locationoverride.LocationOverrideAdapter
