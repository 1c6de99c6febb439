package activity

/** The activity under the name the developer and crisis screens cast to for the toolbar. */
typealias ActivityConfiguration = OhioStateCoreActivity
