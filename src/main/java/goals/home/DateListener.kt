/*
 * Declares a callback that receives the newly chosen date.
 */
package goals.home

import java.util.Date

interface DateListener {
    fun onDateChanged(date: Date)
}
