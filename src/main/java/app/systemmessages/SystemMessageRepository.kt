/*
 * Abstract store for system messages on top of UniqueEntityStore; subclasses supply observing,
 * deleting and dismissing by hash and type.
 */
package app.systemmessages

import app.database.UniqueEntityStore
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import kotlinx.coroutines.flow.Flow

abstract class SystemMessageRepository: UniqueEntityStore<SystemMessage>() {

    abstract fun observeMessages() : Flow<List<SystemMessage>>

    /**
     * Runs saveAllIfAbsent first, then passes every message's itemHash, whether stored before or
     * not, with type to dismissMessages.
     */
    open suspend fun saveMessages(messages: List<SystemMessage>, type: SystemMessage.MessageType) {
        saveAllIfAbsent(messages)

        dismissMessages(messages.map{it.itemHash}, type)
    }

    abstract fun deleteMessage(message: SystemMessage)

    abstract fun dismissMessages(hashes: List<String>, type: SystemMessage.MessageType)

    abstract fun deleteMessagesByType(type: SystemMessage.MessageType)
}
