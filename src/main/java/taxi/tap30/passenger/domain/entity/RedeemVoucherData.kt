/*
 * Pairs the user rewards of a voucher redemption with a success message.
 */
package taxi.tap30.passenger.domain.entity

data class RedeemVoucherData(
    val userRewards: List<UserReward>,
    val successMessage: String
)
