/*
 * Describes a user whose referral code and profile may both be null.
 */
package taxi.tap30.passenger.domain.entity

data class User(
    val id: Int,
    val referralCode: String?,
    val profile: Profile?,
    val registered: Boolean,
)
