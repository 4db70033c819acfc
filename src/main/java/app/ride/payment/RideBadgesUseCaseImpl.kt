/*
 * Hands the active ride and wallet sources to the parent RidePaymentStatusUseCase and fixes its
 * two hooks: null when there is no ride, and false for isUncertainImportant.
 */
package app.ride.payment

import ride.mapping2.GetRideUseCase as GetActiveRideUseCase
import interactor.command.GetPaymentWalletsUseCase
import status.RidePaymentStatusUseCase
import model.RidePaymentStatus

class RideBadgesUseCaseImpl(
    getRideUseCase: GetActiveRideUseCase,
    getPaymentWalletsUseCase: GetPaymentWalletsUseCase
) : RidePaymentStatusUseCase(
    getRideUseCase,
    getPaymentWalletsUseCase
) {

    override fun whenRideNullReturn(): RidePaymentStatus? {
        return null
    }

    override fun isUncertainImportant(): Boolean = false

}
