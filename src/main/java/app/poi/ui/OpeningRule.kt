/*
 * Pairs a set of day numbers with nullable intervals and an hours string.
 */
package app.poi.ui

data class OpeningRule(val days: Set<Int>, val intervals: List<OpeningInterval>?, val hours: String)
