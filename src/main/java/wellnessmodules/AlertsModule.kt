package wellnessmodules

/**
 * A module instance the component keeps; no binding reads it.
 */
class AlertsModule
