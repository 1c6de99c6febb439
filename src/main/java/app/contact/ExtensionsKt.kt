/*
 * Extension and top-level helpers for an Android UI: they set margins from dimension resources, do
 * calendar-day math in the default time zone, show or hide an error bar through local broadcasts,
 * hide the soft keyboard, read and write asset, private and cache files, and wrap navigation
 * calls. None of the helpers keeps state; each works only on the Context, View or value it is
 * given. The error bar appears only if some receiver listens for the broadcast action names used
 * here. The file and navigation helpers log failures and return instead of throwing.
 */
@file:JvmName("ExtensionsKt")

package app.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.squareup.moshi.Moshi

import app.osu.ui.AbstractRow

import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast

import logging.AppLogger

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Calendar
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Only the left and right margins are replaced; top and bottom keep their values. The layout
 * params must be MarginLayoutParams, or the cast inside updateLayoutParams fails.
 */
fun View.setHorizontalMarginRes(marginRes: Int) {
    val px = context.dimenToPx(marginRes)
    updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(px, topMargin, px, bottomMargin) }
}

fun View.setVerticalMarginRes(marginRes: Int) {
    val px = context.dimenToPx(marginRes)
    updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(leftMargin, px, rightMargin, px) }
}

/**
 * Both calendars come from Calendar.getInstance, so they use the same default zone. Two times fall
 * on one day only when both the year and the day of the year match, so 23:59 and 00:01 the next
 * morning give false.
 */
fun Date.isSameDay(date: Date): Boolean {
    val calThis = Calendar.getInstance()
    val calDate = Calendar.getInstance()

    calThis.time = this
    calDate.time = date

    // We're always comparing two calendars that are from the exact same time zone
    return calThis.get(Calendar.DAY_OF_YEAR) == calDate.get(Calendar.DAY_OF_YEAR) &&
            calThis.get(Calendar.YEAR) == calDate.get(Calendar.YEAR)
}

fun Context.getVersionCode(): Int {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    // On API 28 and later, longVersionCode holds the major part in its high 32 bits, and toInt
    // keeps only the low 32 bits, which are the plain version code.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo.longVersionCode.toInt()
    } else {
        @Suppress("DEPRECATION") // For API < 28
        packageInfo.versionCode
    }
}

/**
 * A null error hides the bar, while a cancellation is dropped without a broadcast. The message
 * extra may be null when the throwable has no message.
 */
fun Context.showError(e: Throwable?, showRetryButton: Boolean = true) {
    if (e != null) {
        if (e !is CancellationException) { // cancellations are not reported
            val intent = Intent(OhioStateBroadcast.SHOW_ERROR_BAR.name)
            intent.putExtra(OhioStateBroadcast.ERROR_STRING.name, e.message)
            intent.putExtra(OhioStateBroadcast.ERROR_SHOW_TRY_AGAIN_BUTTON.name, showRetryButton)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    } else {
        hideErrorBar(this)
    }
}

fun hideErrorBar(context: Context) {
    val intent = Intent(OhioStateBroadcast.HIDE_ERROR_BAR.name)
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
}

/**
 * getDimension returns pixels as a float, and toInt truncates it, so 10.7px becomes 10.
 */
fun Context.dimenToPx(dimenRes: Int) = resources.getDimension(dimenRes).toInt()

fun isDarkMode(activity: Activity): Boolean {
    // Masking keeps only the night bits, so any value other than UI_MODE_NIGHT_YES, including
    // undefined, counts as light mode.
    val currentNightMode =
            activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

fun hideKeyboard(v: View) {
    val ctx = v.context
    if (Build.VERSION.SDK_INT >= 30) {
        // The insets controller can only hide the IME on a laid-out view. Otherwise, hiding waits
        // for the next layout pass, and the listener removes itself so it runs once.
        if (v.isLaidOut && !v.isLayoutRequested) {
            v.windowInsetsController?.hide(WindowInsets.Type.ime())
        } else {
            v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    v.windowInsetsController?.hide(WindowInsets.Type.ime())
                }
            })
        }
    } else {
        // Below API 30 the keyboard is hidden through the view's window token; HIDE_NOT_ALWAYS
        // leaves it up if the user opened it explicitly.
        val im = ContextCompat.getSystemService(ctx, InputMethodManager::class.java)
        im?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun Context.readFromAssets(fileName: String): String? {
    return try {
        BufferedReader(InputStreamReader(assets.open(fileName), Charsets.UTF_8)).use { reader ->
            reader.readText()
        }
    } catch (e: FileNotFoundException) {
        AppLogger.log("readFromAssets: File not found: $e")
        null
    } catch (e: IOException) {
        AppLogger.log("readFromAssets: Can not read file: $e")
        null
    } catch (e: ConcurrentModificationException) {
        AppLogger.log("readFromAssets: File write failed: $e")
        ExceptionReporter.reportException(e)
        null
    }
}

/** Writes [content] to the app's private file [fileName]. */
suspend fun Context.writeStringToFile(content: String, fileName: String) {
    // withContext rethrows failures from the IO block, so they are caught here and never reach the
    // caller. MODE_PRIVATE replaces any existing file.
    try {
        // Blocking file I/O runs on the IO dispatcher
        withContext(Dispatchers.IO) {
            val outputStreamWriter =
                OutputStreamWriter(this@writeStringToFile.openFileOutput(fileName, Context.MODE_PRIVATE))
            outputStreamWriter.use { it.write(content) }
        }
    } catch (e: IOException) {
        AppLogger.log("writeStringToFile: File write failed: $e")
        ExceptionReporter.reportException(e)
    } catch (e: ConcurrentModificationException) {
        AppLogger.log("writeStringToFile: File write failed: $e")
        ExceptionReporter.reportException(e)
    }
}

suspend fun Context.writeStringToRallaVikCache(content: String, fileName: String) {
    try {
        withContext(Dispatchers.IO) {
            // mkdir creates the cache subfolder when it is absent, and its result is ignored. The
            // file is then opened in that folder and overwritten.
            File(cacheDir, "content_publisher_cache_v2").mkdir()
            val file = File(cacheDir.absolutePath + "/content_publisher_cache_v2/", fileName)
            val fileWriter = FileWriter(file.absoluteFile)
            val bufferedWriter = BufferedWriter(fileWriter)
            // Closing the buffered writer also closes the FileWriter beneath it.
            bufferedWriter.use { it.write(content) }
            fileWriter.close()
        }
    } catch (e: IOException) {
        AppLogger.log("writeStringToFile: File write failed: $e")
        ExceptionReporter.reportException(e)
    } catch (e: ConcurrentModificationException) {
        AppLogger.log("writeStringToFile: File write failed: $e")
        ExceptionReporter.reportException(e)
    }
}

fun <T> Context.readJsonFromAssets(filePath: String, moshi: Moshi, clazz: Class<T>): T? {
    return try {
        val jsonString = BufferedReader(InputStreamReader(assets.open(filePath), Charsets.UTF_8)).use { reader ->
            reader.readText()
        }
        // The asset must be a JSON object with a "data" object. Only IOException becomes null; a
        // JSON or parse failure, or a missing "data", propagates to the caller.
        val json = JSONObject(jsonString).optJSONObject("data")
        val jsonAdapter = moshi.adapter(clazz)
        jsonAdapter.fromJson(json!!.toString())
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * A string that decoding leaves unchanged counts as unencoded and is encoded. "a b" becomes "a+b",
 * while "a%20b" decodes to something different and is returned as is. A malformed escape such as
 * "100%" makes decode throw, so the string is encoded to "100%25".
 */
fun String.encodeUrlIfNeeded() =
    if (this == try { URLDecoder.decode(this, "utf-8") } catch (e: IllegalArgumentException) { this }) URLEncoder.encode(
        this,
        "utf-8"
    ) else this

/** A web address without a scheme, such as "example.edu/help", gets "http://" in front. */
fun String.withWebScheme() = if (contains("://")) this else "http://$this"

fun capitalize(str: String, locale: Locale) =
    str.replaceFirstChar {
        // Only the first character changes, using the locale's rules, so "istanbul" under Turkish
        // gives "İstanbul". An empty string is returned unchanged.
        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
    }

/** Returns a date in the year 4001; [date] is not used. */
fun farFutureDate(date: Date?): Date {
    val cal = Calendar.getInstance()
    // Only the year is set; the month, day and time of day stay those of now.
    cal.set(Calendar.YEAR, 4001)
    return cal.time
}

fun adjustColorHsv(color: Int, adjustH: Float, adjustS: Float, adjustV: Float): Int {
    val hsv = floatArrayOf(0f, 0f, 0f)
    Color.colorToHSV(color, hsv)
    // Each component is scaled by one plus its adjustment, so adjustV = -0.2 turns value 0.5 into
    // 0.4. HSVToColor pins out-of-range values and returns an opaque color.
    hsv[0] = hsv[0] * (1f + adjustH)
    hsv[1] = hsv[1] * (1f + adjustS)
    hsv[2] = hsv[2] * (1f + adjustV)
    return Color.HSVToColor(hsv)
}

fun MutableList<Any>.removeTrailingDivider(
    dividerViewTypes: IntArray = intArrayOf(AbstractRowType.DIVIDER.ordinal)
) {
    // At most one row is removed. The last element must be an AbstractRow, or the cast throws.
    if (isNotEmpty()) {
        if (dividerViewTypes.contains((last() as AbstractRow).viewType)) removeAt(size - 1)
    }
}

/** Date extension so we can do this: [date.startOfDay()] */
fun Date.startOfDay(): Date {
    val cal: Calendar = Calendar.getInstance()
    cal.time = this
    // HOUR_OF_DAY is used instead of HOUR so the result is midnight regardless of AM or PM, in the
    // default time zone.
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.time
}

/** Returns the last millisecond of the day of [date] */
fun endOfDay(date: Date?): Date {
    val cal: Calendar = Calendar.getInstance()
    // A null date throws here through the non-null assertion.
    cal.time = date!!
    cal[Calendar.HOUR_OF_DAY] = 23
    cal[Calendar.MINUTE] = 59
    cal[Calendar.SECOND] = 59
    cal[Calendar.MILLISECOND] = 999
    return cal.time
}

fun navigateWithDirections(controller: NavController, navDirections: NavDirections) {
    // Any exception, such as an action that is not valid from the current destination, is logged,
    // and navigation does nothing.
    try {
        controller.navigate(navDirections)
    } catch (e: Exception) {
        AppLogger.log(e.message)
    }
}

fun NavController.navigateSafely(@IdRes resId: Int, bundle: Bundle) {
    try {
        this.navigate(resId, bundle)
    } catch (e: Exception) {
        AppLogger.log(e.message)
    }
}
