/*
 * Bundles an enable flag with redirect and cookie URLs, all non-null.
 */
package taxi.tap30.passenger.domain.entity

data class OutRideCrowdsourcingConfig(
    val enable: Boolean,
    val redirectUrl: String,
    val cookieUrl: String
)
