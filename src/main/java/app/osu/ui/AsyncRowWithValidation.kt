/*
 * Row model that adds an optional content description, a validity flag with an error text, and an
 * edit flag to AbstractRow; these three are mutable vars.
 */
package app.osu.ui

/**
 * Being a data class, equals and hashCode cover all eight constructor properties, including the
 * mutable ones.
 */
data class AsyncRowWithValidation(
    override var viewType: Int,
    override val storedObject: Any? = null,
    override val id: String,
    override val itemHash: String,
    val contentDescription: String?,
    var isValid: Boolean,
    var error: String?,
    var isEdit: Boolean
) : AbstractRow(viewType, storedObject, id, itemHash) {
    override fun toString(): String {
        return "AsyncAbstractRowWithValidationAndEdit(viewType=" +
                "$viewType, storedObject=$storedObject, id=$id, itemHash=$itemHash, contentDescription=$contentDescription, isValid=$isValid, error=$error, isEdit=$isEdit)"
    }
}
