package developer

/** The service the developer screens sign in through. */
typealias DeveloperService = networking.OhioStateCoreService
