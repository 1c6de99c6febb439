/*
 * Adapts a Java annotation into a source element that never reports a file, since it always
 * returns NO_SOURCE_FILE.
 */
package app.reflection

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as SourceOwner
import java.lang.annotation.Annotation

class JavaAnnotation(private val annotation: Annotation): SourceOwner {
    override fun getContainingFile(): SourceFile
        = SourceFile.NO_SOURCE_FILE
}
