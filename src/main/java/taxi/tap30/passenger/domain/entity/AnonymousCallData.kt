/*
 * Groups an anonymous-call setting and a user message with a link that may be null.
 */
package taxi.tap30.passenger.domain.entity

data class AnonymousCallData(
    val setting: AnonymousCallSetting,
    val message: UserMessage,
    val anonymousCallLink: String?
)
