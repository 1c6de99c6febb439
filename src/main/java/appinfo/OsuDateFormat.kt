package appinfo

import app.contact.OSUDateFormat
import app.startup.AppName
import preferences.UserPreferencesRepository

/** OSUDateFormat under the name the DI component builds it by. */
class OsuDateFormat(dataStore: UserPreferencesRepository, settings: AppName) : OSUDateFormat(dataStore, settings)
