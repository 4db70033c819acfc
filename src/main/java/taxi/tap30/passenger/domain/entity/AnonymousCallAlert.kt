/*
 * Holds an anonymous call cost as an Int together with a UserMessage.
 */
package taxi.tap30.passenger.domain.entity

data class AnonymousCallAlert(
    val anonymousCallCost: Int,
    val message: UserMessage
)
