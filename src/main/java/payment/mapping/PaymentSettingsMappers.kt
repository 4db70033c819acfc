/*
 * Converts payment settings DTOs into domain wallets, BNPL settings and promotions.
 * toPaymentWallets maps each wallet section separately. A NullPointerException from any one
 * converter becomes null for that section, so the other sections still map. BNPL cards go through
 * toBnplUserSetting, which branches on card state and builds every result through one private
 * factory. Promotions are converted slot by slot, and a slot whose conversion throws is dropped.
 */
package payment.mapping

import payment2.PaymentWallets
import taxi.tap30.api.paymentsettings.BnplCardDto
import taxi.tap30.api.paymentsettings.BnplCardStateDto
import taxi.tap30.api.paymentsettings.PaymentPromotionDto
import taxi.tap30.api.paymentsettings.PaymentPromotionsDto
import taxi.tap30.api.paymentsettings.PaymentWalletsDto
import taxi.tap30.api.paymentsettings.toContract
import taxi.tap30.api.paymentsettings.toCreditInfo
import taxi.tap30.api.paymentsettings.toPaymentPromotion
import taxi.tap30.api.paymentsettings.toProviderDetails
import taxi.tap30.api.paymentsettings.toProviderHealth
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotions

/**
 * The first positional argument is always null and the fourth always 0, while threshold is copied
 * straight from the card, even when it is null.
 */
private fun createBnplUserSetting(
    bnplCard: BnplCardDto,
    activated: Boolean,
    providerDetails: Contract.Details?,
    contract: Contract? = null,
    registrationPromotion: BNPLUserSetting.RegistrationPromotion? = null,
): BNPLUserSetting {
    return BNPLUserSetting(
        null,
        activated,
        contract,
        0,
        bnplCard.threshold,
        details = providerDetails,
        registrationPromotion = registrationPromotion,
    )
}

/**
 * A NullPointerException during conversion becomes null, so one bad promotion leaves the other
 * slots intact.
 */
private fun PaymentPromotionDto.toPaymentPromotionOrNull(): PaymentPromotion? {
    return try {
        toPaymentPromotion()
    } catch (ex: NullPointerException) {
        null
    }
}

/**
 * Returns null when state is null, and also in Contract state when the contract is absent or its
 * conversion yields null.
 */
fun BnplCardDto.toBnplUserSetting(): BNPLUserSetting? {
    val providerDetails = providerDetails?.toProviderDetails()
    return when (state) {
        BnplCardStateDto.Registration -> {
            val sharableLink = action?.url
            // A registration promotion exists only when the action carries a URL; when threshold
            // is null, its maxAmount becomes 0.
            val progress = sharableLink?.let {
                BNPLUserSetting.RegistrationPromotion(
                    maxAmount = threshold ?: 0,
                    redirectUrl = it
                )
            }
            createBnplUserSetting(
                bnplCard = this,
                activated = false,
                providerDetails = providerDetails,
                registrationPromotion = progress
            )
        }
        // Provider details from the card win over the contract's own, while the contract's
        // providerHealth wins over the card's and is only filled from the card when missing.
        BnplCardStateDto.Contract -> contract?.toContract()?.let { activeContract ->
            createBnplUserSetting(
                bnplCard = this,
                activated = true,
                providerDetails ?: activeContract.providerDetails,
                contract = activeContract.copy(
                    providerHealth = activeContract.providerHealth ?: providerHealth?.toProviderHealth()
                )
            )
        }
        // Eligible cards count as activated but carry no contract or registration promotion.
        BnplCardStateDto.Eligible -> createBnplUserSetting(
            bnplCard = this,
            activated = true,
            providerDetails = providerDetails
        )
        null -> null
    }
}

fun PaymentPromotionsDto.toPaymentPromotions(): PaymentPromotions {
    return PaymentPromotions(
        walletPage = walletPage?.toPaymentPromotionOrNull(),
        rideBottomSheet = rideBottomSheet?.toPaymentPromotionOrNull(),
        torvoVel = torvoVel?.toPaymentPromotionOrNull(),
        findingBottomSheet = findingBottomSheet?.toPaymentPromotionOrNull()
    )
}

fun PaymentWalletsDto.toPaymentWallets(): PaymentWallets = PaymentWallets(
    sollafenCreditInfo = sollafenWallet?.let {
        try {
            it.toCreditInfo()
        } catch (e: NullPointerException) {
            null
        }
    },
    bnplInfo = bnplCard?.let {
        try {
            it.toBnplUserSetting()
        } catch (e: NullPointerException) {
            null
        }
    },
    alvoRa = offers?.alvoRa?.let {
        try {
            it.toContractSettings()
        } catch (e: NullPointerException) {
            null
        }
    },
    promotions = offers?.promotions?.toPaymentPromotions()
)
