/*
 * Base row model holding a view type, an optional payload, an identity and a content hash.
 */
package app.osu.ui

open class AbstractRow(
    open var viewType: Int,
    open val storedObject: Any? = null,
    open val id: String,
    open val itemHash: String
)
