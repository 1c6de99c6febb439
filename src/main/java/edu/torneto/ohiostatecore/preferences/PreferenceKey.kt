package edu.torneto.ohiostatecore.preferences

/**
 * Encompasses constant values retrieving preferences in Shared Preferences and Authentication Data Repository.
 */
enum class PreferenceKey(private val key: String) {
	/**
	 * A blank key string makes getKey() fall back to the constant name.
	 */
	PASSWORD("password");

	/**
	 * Returns a key, if key value is provided, returns key value. Otherwise, return default enum value
	 */
	fun getKey(): String = if (key.isBlank()) name else key
}
