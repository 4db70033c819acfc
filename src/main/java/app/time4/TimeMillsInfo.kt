/*
 * Pairs a millisecond time value with a separate flag marking it negative.
 */
package app.time4

data class TimeMillsInfo(
    val currentTimeMills: Long,
    val isNegative: Boolean
)
