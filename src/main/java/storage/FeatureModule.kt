package storage

/**
 * The module instance the component hands to FormatProviders.provideDateFormat; it holds no state.
 */
class FeatureModule
