/*
 * A Moshi adapter that converts a Date to and from a UTC timestamp string with second precision.
 */
package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes dates as ISO 8601 UTC strings, e.g. "2026-12-16T08:00:00Z".
 */
class DateAdapter : JsonAdapter<Date>() {

    /**
     * A new formatter is built for each call, so no SimpleDateFormat instance is shared between
     * calls.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        // The trailing Z is a quoted literal, so the text is always read and written as UTC.
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun fromJson(reader: JsonReader): Date? = format().parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: Date?) {
        // A null Date is written as JSON null.
        writer.value(value?.let { format().format(it) })
    }
}
