/*
 * Holds a year, a month index and a day; toString prints it under the name Date.
 */
package app.datetime.format

import calendar.Year

data class CalendarDate(val year: Year, val monthIndex: Int, val day: Int) {
    override fun toString(): String = "Date(year=$year, monthIndex=$monthIndex, day=$day)"
}
