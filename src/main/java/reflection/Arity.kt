package reflection

import calls.Callable

/**
 * The number of arguments a [Callable] takes: one per parameter type.
 */
internal val Callable<*>.arity: Int
    get() = parameterTypes().size
