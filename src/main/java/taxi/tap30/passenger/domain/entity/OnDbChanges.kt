/*
 * Wraps one Operation value that names the kind of change.
 */
package taxi.tap30.passenger.domain.entity

data class OnDbChanges(
    val operation: Operation
)
