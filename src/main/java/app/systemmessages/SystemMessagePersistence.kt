package app.systemmessages

import app.database.DaoHolder
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import app.startup.LoadResult

/**
 * Persistence wrapper for system messages.
 * Generated hashes are calculated locally before the messages are saved.
 */
class SystemMessagePersistence {

    suspend fun persist(daoHolder: DaoHolder, messages: List<SystemMessage>?) : LoadResult<*> {
        // Hashes are set before saving because saveMessages hands each itemHash to
        // dismissMessages. A null list saves nothing.
        messages?.forEach{
            it.setGeneratedHash()
        }

        messages?.apply {
            daoHolder.sessionDao.saveMessages(this, SystemMessage.MessageType.APP_ERROR)
        }

        return LoadResult<Any?>()
    }
}
