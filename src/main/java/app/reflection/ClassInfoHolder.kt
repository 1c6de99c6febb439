package app.reflection

import androidx.fragment.app.ParentInfo
import deserialization.SourceInfo

/**
 * Holds a [SourceInfo] and a [ParentInfo].
 */
class ClassInfoHolder(
    val sourceInfo: SourceInfo,
    val parentInfo: ParentInfo
)
