/*
 * Finds classes by name through the given ClassLoader and wraps each one found as a Found result,
 * giving null when nothing is loaded; only names under the built-ins package can be opened as
 * files, through a resource loader.
 */
package app.reflection

import builtins.BuiltInNames
import builtinsdata.BuiltInsFiles
import builtinsdata.ResourceLoader
import classfinder.ClassFinder
import torrifen.CollectionUtils
import java.io.InputStream
import javastructure.JavaClass
import naming.ClassId
import naming.QualifiedName

class ReflectionClassFinder(
    private val classLoader: ClassLoader
): ClassFinder {
    private val cache = ResourceLoader()

    override fun findClass(javaClass: JavaClass): ClassFinder.Result? {
        // A class without a qualified name gives null.
        return javaClass.fqName?.asString()?.let(::loadClass)
    }

    override fun findClassById(classId: ClassId): ClassFinder.Result? {
        // Nested names use '$', so package a.b with Outer.Inner loads a.b.Outer$Inner, and the
        // root package gives just Outer$Inner.
        val className = classId.relativeClassName.asString().replace('.', '$')
        return loadClass(
            if (classId.packageName.isRoot()) className else classId.packageName.toString() + '.' + className
        )
    }

    override fun openClassFile(fqName: QualifiedName): InputStream? {
        if (!fqName.startsWith(BuiltInNames.PACKAGE_NAME)) return null
        return cache[BuiltInsFiles.INSTANCE.filePathFor(fqName)]
    }

    private fun loadClass(className: String): ClassFinder.Result? {
        return CollectionUtils.loadClassOrNull(classLoader, className)?.let { ReflectedClass.create(it) }?.let(ClassFinder.Result::Found)
    }
}
