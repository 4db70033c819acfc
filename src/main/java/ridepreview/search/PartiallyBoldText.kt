/*
 * Splits a text into a required middle and optional, null-defaulting start and end.
 */
package ridepreview.search

data class PartiallyBoldText(
    val start: String? = null,
    val middle: String,
    val end: String? = null
)
