package preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.reflect.KProperty

/** One DataStore per process for the preferences file, whichever module instance hands it on. */
private val userPreferencesDelegate = preferencesDataStore(name = "user_preferences")

val Context.userPreferencesDataStore: DataStore<Preferences> by userPreferencesDelegate

/**
 * Holds the app's preferences DataStore delegate; DI reads it with
 * dataStoreDelegate.getValue(context, delegatedProperties[0]).
 */
open class PreferencesModule {
    @JvmField
    val dataStoreDelegate = userPreferencesDelegate

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(Context::userPreferencesDataStore)
    }
}

/** The same module under the name the application and the reboot receiver build it by. */
class DataStoreModule : PreferencesModule()
