/*
 * Tags a stored object with a type string and a view type; the two-argument constructor uses
 * AbstractRowType.ITEM's ordinal as the view type.
 */
package app.osu.ui

import edu.torneto.ohiostatecore.model.AbstractRowType

class TypedItem(
    var type: String,
    var viewType: Int,
    var storedObject: Any?
) {
    constructor(type: String, objectRef: Any?)
            : this(type, AbstractRowType.ITEM.ordinal, objectRef)
}
