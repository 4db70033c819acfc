package bnpl

import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * One entry of the BNPL (credit) transaction history.
 */
data class BnplTransaction(
    val color: String,
    val amount: Long,
    val text: String,
    val date: TimeEpoch,
    val currency: String,
)
