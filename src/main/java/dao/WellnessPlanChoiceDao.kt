package dao

/**
 * Store handed out by WellnessAppDatabase.settingsDao(); no caller reads or writes through it.
 */
abstract class WellnessPlanChoiceDao
