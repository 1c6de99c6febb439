/*
 * Singleton callable that runs loadFunction on the given deserializer for one ProtoBuf function.
 * It supplies the name, JVM signature and owner class that FunctionReference uses to describe the
 * call, and the 2 passed to FunctionReference matches its two parameters.
 */
package app.metadataref

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer as FunctionDeserializer
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * Function reference to [FunctionDeserializer.loadFunction].
 */
internal object LoadFunctionReference: FunctionReference(2), (FunctionDeserializer, ProtoBuf.Function) -> Any? {
    override fun invoke(p1: FunctionDeserializer, p2: ProtoBuf.Function): Any = p1.loadFunction(p2)

    /**
     * JVM descriptor that takes a ProtoBuf$Function and returns a SimpleFunctionDescriptor.
     */
    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer = FunctionDeserializer::class
}
