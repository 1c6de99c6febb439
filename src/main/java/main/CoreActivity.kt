package main

/** The activity under the name the custom affiliation screen casts to for the toolbar. */
typealias CoreActivity = activity.OhioStateCoreActivity
