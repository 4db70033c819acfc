/*
 * Converts the deserialized BNPL contract response into the domain BNPLUserSetting, passing nested
 * contract, promotion and provider details to their own mappers.
 */
@file:JvmName("BNPLContractDtoKt")

package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.BNPLUserSetting

/**
 * Maps to [BNPLUserSetting]
 */
@JvmName("toBNPLContract")
fun BNPLContractDto.toBNPLContract(): BNPLUserSetting {
    // Each nullable nested DTO is mapped only when present, so a missing one stays null in the
    // result.
    return BNPLUserSetting(
        ssn = ssn,
        isEligible = isEligible,
        contract = contract?.toContract(),
        userId = userId,
        nextContractThreshold = nextContractThreshold,
        promotion = promotion?.toBelroRia(),
        details = providerDetails?.toProviderDetails(),
        registrationPromotion = registrationPromotion?.let {
            BNPLUserSetting.RegistrationPromotion(
                maxAmount = it.maxAmount,
                redirectUrl = it.redirectUrl
            )
        }
    )
}
