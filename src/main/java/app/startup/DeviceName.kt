/*
 * Turns the build manufacturer and model into one display name, each passed through capitalize
 * with the root locale.
 */
package app.startup

import android.content.Context
import android.os.Build
import app.contact.capitalize
import java.util.Locale

class DeviceName(val context: Context) {

    fun getDeviceName(): String {
        return getDeviceName(Build.MANUFACTURER, Build.MODEL)
    }

    private fun getDeviceName(manufacturer: String, model: String): String {
        // startsWith is case sensitive; when it fails, the manufacturer and a space are put in
        // front of the model.
        return if (model.startsWith(manufacturer)) {
            capitalize(model, Locale.ROOT)
        } else {
            capitalize(manufacturer, Locale.ROOT) + " " + model
        }
    }
}
