package calls

import reflection.arity
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * A reflected member which can be invoked.
 */
internal interface Callable<out M: Member> {
    /**
     * The parameter types this [Callable] takes.
     */
    fun parameterTypes(): List<Type>

    /**
     * The member represented by this [Callable].
     */
    fun member(): M

    /**
     * Invoke the wrapped [Member] using the given [args].
     *
     * @param args the arguments to pass to the wrapped [Member]
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?


    /**
     * The return [Type] of this [Callable].
     */
    fun returnType(): Type

    /**
     * Fails with IllegalArgumentException before any call when the argument count differs from
     * arity. For example, arity 2 with three arguments throws.
     */
    fun checkArgumentCount(args: Array<out Any?>) {
        require(arity == args.size) {
            "Callable expects $arity arguments, but ${args.size} were provided."
        }
    }
}
