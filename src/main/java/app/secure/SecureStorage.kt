/*
 * Contract for string key-value storage with nullable values on both reads and writes.
 */
package app.secure

interface SecureStorage {

    fun remove(key: String)

    fun getString(key: String, defaultValue: String?): String?

    fun putString(key: String, value: String?)
}
