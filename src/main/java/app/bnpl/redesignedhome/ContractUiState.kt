/*
 * Maps a domain Contract to the credit UI state: Overdue when its recharge is flagged overdue,
 * otherwise Active with its balance and a debt flag.
 */
package app.bnpl.redesignedhome

import bnplcredit.CreditStateUiModel
import app.util.orZero
import taxi.tap30.passenger.domain.entity.Contract

/**
 * A null isOverdue counts as not overdue, so the contract becomes Active.
 */
fun Contract.toUiState(): CreditStateUiModel =
    if (recharge.isOverdue == true) {
        CreditStateUiModel.Overdue(
            provider = providerDetails.titleFa,
            overlayIcon = providerDetails.overlayIcon,
            hasPenalty = penalty != null,
        )
    } else {
        CreditStateUiModel.Active(
            balance = balance,
            provider = providerDetails.titleFa,
            overlayIcon = providerDetails.overlayIcon,
            hasDebt = recharge.canPayEarly == true || debt.orZero() > 0,
        )
    }
