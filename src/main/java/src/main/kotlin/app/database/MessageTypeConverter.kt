package app.database

import androidx.room.TypeConverter
import edu.torneto.ohiostatecore.systemmessages.SystemMessage

/**
 * Converters to allow message types to be persisted in the Room database
 */
class MessageTypeConverter {

    /**
     * Converts a message type into its integer value used for storage in the Room database
     * @param messageType type to be converted
     * @return converted message type
     */
    @TypeConverter
    fun toInteger(messageType: SystemMessage.MessageType?): Int? {
        // Stores the enum ordinal, so reordering or inserting MessageType constants changes what
        // existing rows decode to.
        return messageType?.ordinal
    }
}
