/*
 * Gathers the payment settings into one value and works out three boolean flags from them once,
 * when the object is built.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion

data class PaymentSetting(
    val directDebitConfigs: DirectDebitConfigs = DirectDebitConfigs(
        autoChargeMinThreshold = 0
    ),
    val sollafenCreditInfo: CreditInfo,
    val bnplInfo: BNPLUserSetting,
    val sollafenDirectDebitInfo: SollafenDirectDebit? = null,
    val taraWalletInfo: TaraWalletInfo?,
    val externalWallets: List<ExternalWallet>?,
    val promotion: PaymentPromotion? = null,
) {
    /**
     * These body properties are left out of equals, hashCode and toString, but copy() reruns the
     * constructor, so they follow the new values.
     */
    val bnplIsActive = bnplInfo.contract != null
    /**
     * A null taraWalletInfo gives false for both wallet flags.
     */
    val taraWalletIsActive = taraWalletInfo?.isRegistered ?: false
    val taraWalletEligible = taraWalletInfo?.isEligible ?: false
}
