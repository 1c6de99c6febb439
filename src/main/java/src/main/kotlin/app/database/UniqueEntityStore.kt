package app.database

/**
 * This class represents an entity store that only insert
 * records when they don't exist in the database.
 */
abstract class UniqueEntityStore<T> {
    abstract fun findId(item: T): Long

    abstract fun insert(item: T)

    abstract fun findIds(items: List<T>): List<Long>

    abstract fun insertAll(items: List<T>)

    open fun saveIfAbsent(item: T) {
        val id = findId(item)

        // findId stores a new item; -1 means a row with its key is already stored, and insert
        // leaves that row as it is.
        if (id == -1L) {
            insert(item)
        }
    }

    open fun saveAllIfAbsent(items: List<T>) {
        val ids = findIds(items)
        val insertItems = mutableListOf<T>()

        // Assumes findIds returns one id per item, in the same order, so ids[i] matches items[i].
        for (i in ids.indices) {
            val id = ids[i]

            if (id == -1L) {
                insertItems.add(items[i])
            }
        }

        // Skips the insert call entirely when findIds stored every item.
        if (insertItems.isNotEmpty()) {
            insertAll(insertItems)
        }
    }
}
