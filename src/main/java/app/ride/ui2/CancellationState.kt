/*
 * Models how a ride's cancellation ended: free, cancelled by a given role, or paid.
 */
package app.ride.ui2

sealed class CancellationState {
    data object Free : CancellationState()
    data class Cancelled(val cancellerRole: CancellerRole2) : CancellationState()
    data class Paid(val price: Long, val paymentMethod: RidePaymentMethod) : CancellationState()
}
