/*
 * Closed set of display elements: an integer time part, or one of two text markers.
 */
package app.time4

sealed class DisplayItem {
    data class Time(
        val timeItem: Int
    ) : DisplayItem()

    data class Negative(
        val text: String
    ) : DisplayItem()

    data class Splitter(
        val text: String
    ) : DisplayItem()
}
