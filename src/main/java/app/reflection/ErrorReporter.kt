/*
 * Reports deserialization problems by aborting instead of recording them, so the first unresolved
 * superclass or visibility that cannot be inferred stops the work with an exception.
 */
package app.reflection

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorBase
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter as ErrorReporting
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

/**
 * Throws an [IllegalStateException] for every reported error.
 */
object ErrorReporter: ErrorReporting {
    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedSuperClasses: List<String?>) {
        // The message gives the class name, read through a cast to ClassDescriptorBase, and the
        // list of supertypes that could not be resolved, whose entries may be null.
        throw IllegalStateException("Incomplete hierarchy for class ${(descriptor as ClassDescriptorBase).name}, unresolved classes $unresolvedSuperClasses")
    }

    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }
}
