/*
 * An opening span as start and end minutes; the mapper treats (0, 1440) as all day.
 */
package app.poi.ui

data class OpeningInterval(val startMinute: Int, val endMinute: Int)
