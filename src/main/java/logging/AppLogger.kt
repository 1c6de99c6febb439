/*
 * Writes messages to the Android log at info, debug or error level, under the fixed tag unless the
 * caller gives one; debug forwards to d.
 */
package logging

import android.util.Log

/**
 * The app's logger: writes to the Android log under one tag.
 */
object AppLogger {
    private const val TAG = "OhioState"

    @JvmStatic
    fun log(message: String?) {
        // toString turns a null message into the text null rather than passing null to Log.
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun d(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun debug(message: String?) = d(message)

    @JvmStatic
    fun e(message: String?) {
        Log.e(TAG, message.toString())
    }

    @JvmStatic
    fun logError(tag: String, message: String?) {
        Log.e(tag, message.toString())
    }
}
