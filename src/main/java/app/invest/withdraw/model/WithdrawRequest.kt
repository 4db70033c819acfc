package app.invest.withdraw.model

import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement

/** A withdrawal waiting for confirmation: the amount and the settlement it goes to. */
data class WithdrawRequest(
    val amount: Long,
    val userSettlement: UserSettlement,
)
