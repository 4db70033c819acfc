/*
 * Maps domain canceller roles to UI roles; BackOffice becomes Company.
 */
package app.ride.ui2

import taxi.tap30.passenger.domain.entity.CancellerRole

internal fun CancellerRole.toUiModel(): CancellerRole2 {
    // There is no else branch, so every CancellerRole value must be mapped here.
    return when (this) {
        CancellerRole.Passenger -> CancellerRole2.Passenger
        CancellerRole.Driver -> CancellerRole2.Driver2
        CancellerRole.BackOffice -> CancellerRole2.Company
    }
}
