/*
 * Orders info cells by ascending sortOrder through compareValues, which ranks a null sortOrder
 * first.
 */
package tips

import edu.torneto.ohiostatecore.jalnonex.InfoCell
import java.util.Comparator

class SortOrderComparator<T> : Comparator<InfoCell> {
    override fun compare(o1: InfoCell, o2: InfoCell): Int {
        return compareValues(o1.sortOrder, o2.sortOrder)
    }
}
