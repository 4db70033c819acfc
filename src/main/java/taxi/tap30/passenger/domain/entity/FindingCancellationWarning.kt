/*
 * Holds the title and description text of a cancellation warning.
 */
package taxi.tap30.passenger.domain.entity

data class FindingCancellationWarning(
    val title: String,
    val description: String
)
