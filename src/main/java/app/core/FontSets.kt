package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.tooling.CompositionData

/**
 * Provides an optional set of [FontSetEntry] values; the default supplier yields null.
 */
object FontSets {
    /**
     * Built from EmptySetSupplier, whose invoke always returns null.
     */
    val fontSets: ProvidableCompositionLocal<Set<FontSetEntry>?> = staticCompositionLocalOf(EmptySetSupplier)

    /**
     * Returns null, never an empty set.
     */
    private object EmptySetSupplier : () -> Set<FontSetEntry>? {
        override fun invoke(): Set<FontSetEntry>? = null
    }
}

/** An entry of a font set: the composition data that Compose tooling reads. */
typealias FontSetEntry = CompositionData
