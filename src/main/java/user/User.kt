package user

import android.content.Context
import app.analytics.AnalyticsTracker
import app.featureflags.FeatureFlagManager
import app.osu.ui.AppUserState
import app.secure.SecureStorage
import preferences.UserPreferencesRepository
import roles.UserRoleSingleton

/**
 * AppUserState under the name the DI component reads the user by; WellnessUser extends it.
 */
abstract class User(
    context: Context,
    preferences: SecureStorage,
    featureFlagManager: FeatureFlagManager,
    analyticsTracker: AnalyticsTracker,
    roleStore: UserRoleSingleton,
    dataStore: UserPreferencesRepository
) : AppUserState(context, preferences, featureFlagManager, analyticsTracker, roleStore, dataStore)
