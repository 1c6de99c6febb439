/*
 * Orders integers ascending with Kotlin's compareValues, which ranks null before any number.
 */
package tips

import java.util.Comparator

class IntAscendingComparator<T> : Comparator<Int> {
    override fun compare(o1: Int?, o2: Int?): Int {
        return compareValues(o1, o2)
    }
}
