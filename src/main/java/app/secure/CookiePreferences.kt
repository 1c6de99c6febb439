/*
 * Gives lazy access to a private SharedPreferences file for cookies, opened on the first read of
 * sharedPreferences.
 */
package app.secure

import android.content.Context
import android.content.SharedPreferences

class CookiePreferences(private val context: Context) {
    private val sharedPrefsLazy = lazy {
        context.getSharedPreferences(
            "CookieStoreSharedPreferences", Context.MODE_PRIVATE
        )
    }
    val sharedPreferences: SharedPreferences by sharedPrefsLazy
}
