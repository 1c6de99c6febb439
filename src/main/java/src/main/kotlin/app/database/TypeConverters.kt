package app.database

import androidx.room.TypeConverter
import java.util.Date

/**
 * Converters to allow lists and date times to be persisted in the Room database
 */
class TypeConverters {

    /**
     * Converts a date time into its timestamp value used for storage in the Room database
     * @param date date to be converted
     * @return converted date
     */
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        // Stored as milliseconds since the epoch; null stays null.
        return date?.time
    }

    /**
     * Converts a string list into its comma-separated value used for storage in the Room database
     * @param list list to be converted
     * @return converted list
     */
    @TypeConverter
    fun listToString(list: List<String>?): String? {
        // An empty list is stored as null, so it reads back as an empty list. Elements that
        // contain commas come back split into several elements.
        return (if (list.isNullOrEmpty()) null else list.joinToString(","))
    }

    /**
     * Converts a timestamp from the Room database into its original date
     * @param millis timestamp to be converted
     * @return converted timestamp
     */
    @TypeConverter
    fun timestampToDate(millis: Long?): Date? {
        return millis?.let { Date(it) }
    }

    /**
     * Converts a comma-separated string from the Room database into its original string list
     * @param str string to be converted
     * @return converted list
     */
    @TypeConverter
    fun stringToList(str: String?): List<String> {
        // A null column gives an empty list. An empty string gives a list holding one empty
        // string.
        return str?.split(",") ?: emptyList()
    }
}
