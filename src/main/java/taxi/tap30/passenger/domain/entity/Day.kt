package taxi.tap30.passenger.domain.entity

/**
 * A calendar day offered by the pre-book day picker; the picked time is built from it together
 * with the chosen hour and minute.
 */
data class Day(
    val year: Int,
    val month: Int,
    val day: Int
)
