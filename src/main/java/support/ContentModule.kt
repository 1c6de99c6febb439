package support

/**
 * A module instance the component keeps; no binding reads it.
 */
class ContentModule
