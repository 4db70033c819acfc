package bnpl

import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * The credit that a new BNPL registration opened: its due date and the amount the user may spend.
 */
data class BnplContractState(
    val dueDate: TimeEpoch?,
    val availableCreditAmount: Long?,
)
