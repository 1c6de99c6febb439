/*
 * Implements SecureStorage over an EncryptedSharedPreferences file whose keys and values are
 * encrypted under a keystore-held master key. The file opens lazily on first use of prefs, and a
 * read that fails with a key or security error deletes that entry and reports the exception.
 */
package app.secure

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.contact.ExceptionReporter
import java.security.KeyStoreException

class EncryptedStorage(private val context: Context) : app.secure.SecureStorage {

    private val sharedPrefsLazy = lazy {
        // the master key is kept in the AndroidKeyStore
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC).let { keyAlias ->
            EncryptedSharedPreferences.create(
                "OSUMobilePreferencesSecured",
                keyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }
    val prefs: SharedPreferences by sharedPrefsLazy

    override fun remove(key: String) {
        prefs.edit {
            remove(key)
        }
    }

    /**
     * On SecurityException or KeyStoreException the entry is deleted, the exception reported and
     * null returned, so an unreadable value looks like a missing one; other exceptions propagate.
     */
    override fun getString(key: String, defaultValue: String?): String? {
        return try {
            // defaultValue is not applied; a missing key gives null
            prefs.getString(key, null)
        } catch (e: SecurityException) {
            remove(key)
            ExceptionReporter.reportException(e)
            null
        } catch (e: KeyStoreException) {
            remove(key)
            ExceptionReporter.reportException(e)
            null
        }
    }

    /**
     * As with SharedPreferences, writing a null value removes the key; edit applies the change
     * asynchronously.
     */
    override fun putString(key: String, value: String?) {
        prefs.edit {
            putString(key, value)
        }
    }

}
