/*
 * Supplies the current time as a new Date on each call.
 */
package time

import java.util.Date

class DateProvider {
    fun now() = Date()
}
