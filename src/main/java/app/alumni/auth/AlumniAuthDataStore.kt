/*
 * Abstract store for alumni auth records. saveAuthData passes each record to saveIfAbsent, then
 * always reports the record's itemHash to the subclass's onItemHashSaved hook.
 */
package app.alumni.auth

import app.database.UniqueEntityStore
import edu.torneto.ohiostatecore.authentication.AlumniAuthData
import kotlinx.coroutines.flow.Flow

abstract class AlumniAuthDataStore : UniqueEntityStore<AlumniAuthData>() {
    abstract fun loadAllAuthData(): Flow<List<AlumniAuthData>>

    open suspend fun saveAuthData(alumniAuthData: AlumniAuthData) {
        saveIfAbsent(alumniAuthData)
        onItemHashSaved(alumniAuthData.itemHash)
    }

    abstract fun onItemHashSaved(itemHash: Int)
}
