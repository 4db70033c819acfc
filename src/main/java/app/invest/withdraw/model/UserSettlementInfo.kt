package app.invest.withdraw.model

import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement

/** The settlement as shown on the withdraw screens, with whether the national ID is authorized. */
data class UserSettlementInfo(
    val cardNumber: String?,
    val paymentType: UserSettlement.PaymentType?,
    val fullName: String?,
    val ssnAuthorized: Boolean,
)
