/*
 * Holds a user's BNPL state: ssn, eligibility, an optional contract and its details, the next
 * contract threshold, and promotions.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.passenger.domain.entity.bnpl.BnplPromotion

data class BNPLUserSetting(
    val ssn: String?,
    val isEligible: Boolean,
    val contract: Contract?,
    val userId: Int,
    val nextContractThreshold: Long?,
    val promotion: BnplPromotion? = null,
    val details: Contract.Details? = null,
    val registrationPromotion: RegistrationPromotion? = null,
) {
    /**
     * A registration promotion: a maximum amount plus the URL to redirect to.
     */
    data class RegistrationPromotion(
        val maxAmount: Long,
        val redirectUrl: String,
    )
}
