/*
 * Carries one required Int, position, for a navigation destination. fromBundle rejects bundles
 * without that key, and equality, hashing and toString all depend on position alone.
 */
package goals.home

import android.os.Bundle
import androidx.navigation.NavArgs

class WellnessGoalsFragmentArgs(
    val position: Int
) : NavArgs {

    companion object ArgsFactory {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WellnessGoalsFragmentArgs {
            bundle.setClassLoader(WellnessGoalsFragmentArgs::class.java.classLoader)
            // Checking the key first matters because getInt would quietly return 0 for a missing
            // key.
            if (!bundle.containsKey("position")) {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }

            val result = WellnessGoalsFragmentArgs(
                bundle.getInt("position")
            )
            return result
        }

    }

    override fun toString(): String {
        return "WellnessGoalsFragmentArgs(position=$position)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WellnessGoalsFragmentArgs) return false
        return position == other.position
    }

    override fun hashCode(): Int {
        return position.hashCode()
    }
}
