/*
 * A plain serializable copy of HttpCookie fields, which PersistentCookieStore writes to
 * preferences as JSON and reads back.
 */
package app.cookie

import kotlinx.serialization.Serializable

@Serializable
data class SerializableCookie(
    val name: String,
    val value: String?,
    val comment: String?,
    val commentURL: String?,
    val domain: String?,
    val maxAge: Long,
    val path: String?,
    val portList: String?,
    val version: Int,
    val secure: Boolean,
    val discard: Boolean,
    val httpOnly: Boolean,
)
