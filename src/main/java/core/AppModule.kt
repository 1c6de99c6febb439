package core

/**
 * A module instance the component keeps; no binding reads it.
 */
class AppModule
