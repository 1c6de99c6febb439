package app.core

import c0.c1_2
import c0.z_2

/**
 * Provides an optional set of [FontSetEntry] values; the default supplier yields null.
 */
object FontSets {
    /**
     * Built from EmptySetSupplier, whose invoke always returns null.
     */
    val fontSets: c1_2<Set<FontSetEntry>?> = z_2.d(EmptySetSupplier)

    /**
     * Returns null, never an empty set.
     */
    private object EmptySetSupplier : () -> Set<FontSetEntry>? {
        override fun invoke(): Set<FontSetEntry>? = null
    }
}
