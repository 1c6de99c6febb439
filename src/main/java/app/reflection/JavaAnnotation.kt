package app.reflection

import descriptors.SourceFile
import descriptors.SourceOwner
import java.lang.annotation.Annotation

class JavaAnnotation(private val annotation: Annotation): SourceOwner {
    /**
     * A reflected annotation has no source file, so this always reports NONE.
     */
    override val source: SourceFile
        get() = SourceFile.NONE
}
