/*
 * Immutable config that wraps one enabled flag and is compared by value as a data class.
 */
package taxi.tap30.passenger.domain.entity

data class LoyaltyConfig(val enabled: Boolean)
