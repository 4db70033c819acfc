package app.ride.ui2

import taxi.tap30.passenger.domain.entity.CancellerRole

/**
 * The when has no else, so any new CancellerRole value stops compilation here until it is mapped.
 */
internal fun CancellerRole.toUiModel(): CancellerRoleUiModel {
    return when (this) {
        CancellerRole.Passenger -> CancellerRoleUiModel.Passenger
        CancellerRole.Driver -> CancellerRoleUiModel.Driver
        CancellerRole.BackOffice -> CancellerRoleUiModel.BackOffice
    }
}
