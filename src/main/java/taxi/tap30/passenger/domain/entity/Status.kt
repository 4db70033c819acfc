/*
 * Defines the five states that a Ticket's status can take.
 */
package taxi.tap30.passenger.domain.entity

enum class Status {
    NEW,
    IN_PROGRESS,
    PENDING,
    REOPENED,
    CLOSED
}
