/*
 * Builds the data for the ride rating screen from one ride's history detail. It loads the detail,
 * maps the receipt's payment method and wallet type, and folds both into one UI model with the
 * ride date, driver, passenger share, origin and destinations. The support shortcut is read from
 * the app config instead and may be absent.
 */
package nps.details

import app.config4.GetAppConfigUseCase
import app.payment2.PaymentMethodMapper
import nps.model.NpsRideDetailsUiModel
import nps.model.RideLocations
import nps.model.toUiModel
import rating.nps.toNpsDriverInfo
import rating.nps.toNpsPaymentInfo
import ride.history2.RideHistoryDetailSource
import taxi.tap30.passenger.domain.entity.RideId

class GetNpsRideDetails(
    private val getRideHistoryDetailsUseCase: RideHistoryDetailSource,
    private val getRidePaymentMethodUseCase: PaymentMethodMapper,
    private val getAppConfigUseCase: GetAppConfigUseCase
) {

    suspend fun execute(
        rideId: RideId
    ): NpsRideDetailsUiModel {
        // The raw id string is passed. The receipt, driver and locations read below all come from
        // this one detail, so it must be loaded before the payment mapping.
        val rideHistoryDetail = getRideHistoryDetailsUseCase.execute(rideId.id)
        val ridePaymentMethod = getRidePaymentMethodUseCase.execute(
            rideHistoryDetail.receipt.paymentMethod,
            rideHistoryDetail.receipt.walletType
        )

        return NpsRideDetailsUiModel(
            rideDate = rideHistoryDetail.createdAt,
            npsDriverInfoUiModel = rideHistoryDetail.driver.toNpsDriverInfo(),
            npsPaymentInfoUiModel = ridePaymentMethod.toNpsPaymentInfo(
                passengerShare = rideHistoryDetail.receipt.passengerShare.value
            ),
            rideLocations = RideLocations(
                rideHistoryDetail.origin.location,
                rideHistoryDetail.destinations.map { it.location }
            ),
            supportShortcut = getRideHistoryShortcut()
        )
    }

    /**
     * Yields null when the config has no value, has no shortcut, or the shortcut's enable flag is
     * false; only an enabled shortcut becomes a UI model.
     */
    private fun getRideHistoryShortcut() =
        getAppConfigUseCase.execute().value?.rideHistoryShortcutInRating?.takeIf {
            it.enable
        }?.toUiModel()
}
