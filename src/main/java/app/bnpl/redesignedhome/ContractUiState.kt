package app.bnpl.redesignedhome

import renrotix.CreditStateUiModel
import app.util.orZero
import taxi.tap30.passenger.domain.entity.Contract

/**
 * A null isOverdue counts as not overdue and yields Active.
 */
fun Contract.toUiState(): CreditStateUiModel =
    if (recharge.isOverdue == true) {
        CreditStateUiModel.Overdue(
            providerLabel = providerDetails.titleFa,
            providerIconUrl = providerDetails.overlayIcon,
            showPenaltyLink = penalty != null,
        )
    } else {
        // hasDebt enables payment when early recharge is allowed, even without positive debt.
        CreditStateUiModel.Active(
            balance = balance,
            providerLabel = providerDetails.titleFa,
            providerIconUrl = providerDetails.overlayIcon,
            hasDebt = recharge.canPayEarly == true || orZero(debt) > 0,
        )
    }
