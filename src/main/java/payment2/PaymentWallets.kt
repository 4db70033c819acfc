/*
 * Bundles four settings objects into one value, each nullable so any may be absent.
 */
package payment2

import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.bnpl.ContractSettings
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotions

/**
 * Being a data class, equality and copy cover all four fields.
 */
data class PaymentWallets(
    val sollafenCreditInfo: CreditInfo?,
    val bnplInfo: BNPLUserSetting?,
    val alvoRa: ContractSettings?,
    val promotions: PaymentPromotions?
)
