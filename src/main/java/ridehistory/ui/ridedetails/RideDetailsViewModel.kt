/*
 * Loads one ride's history detail on an IO dispatcher and exposes it as a single state object
 * holding a Loading, Success or Failure resource. Construction starts the fetch at once: the state
 * is first set to Loading, then replaced by either a fully mapped RideDetailsUiModel or a Failure
 * carrying the throwable and a parsed message. The private mappers each read the same
 * RideHistoryDetail and build one section of the screen model. App config supplies the support
 * shortcuts and the cookie URL used when preparing support links.
 */
package ridehistory.ui.ridedetails

import androidx.lifecycle.viewModelScope
import app.android.ext.getTypeName
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.ride.ui2.CancellationState
import app.ride.ui2.DriverDetailsUiModel
import app.ride.ui2.RideDetailsUiModel
import app.ride.ui2.RideTicketShortcutMapper
import app.ride.ui2.VehicleDetailsUiModel
import app.ride.ui2.toUiModel
import app.state3.CookieStore
import app.architecture.StatefulFlowViewModel
import licenceplate.mapper.toUiLicencePlateType
import kotlinx.coroutines.launch
import ride.history2.RideHistoryDetailSource
import ridereceipt.RideReceipt
import taxi.tap30.passenger.domain.entity.RideHistoryDetail
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.getFullName

internal class RideDetailsViewModel(
   private val rideId:String,
   private val getRideHistoryDetailsUseCase: RideHistoryDetailSource,
   private val errorParser: ErrorMessageParser,
   private val getAppConfigUseCase: GetAppConfigUseCase,
   private val setHttpAccessTokenCookiesUseCase: CookieStore,
   coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<RideDetailsViewModel.LoadableRideDetailsUiModel>(LoadableRideDetailsUiModel(), coroutineDispatcherProvider){

    companion object {}

    init {
        // Fetching starts during construction, so observers see Loading or a result without any
        // explicit call.
        fetchRideDetails()
    }

    private fun fetchRideDetails() {
        // Loading is applied before the coroutine starts, so a new fetch never shows stale Success
        // or Failure data while it runs.
        applyState { toLoadingState(this) }
        viewModelScope.launch(ioDispatcher()) {
            // Any exception thrown by execute is routed to onFailure instead of escaping the
            // coroutine.
            runCatching {
                getRideHistoryDetailsUseCase.execute(rideId)
            }.onSuccess { rideHistoryDetail ->
                val cancellationUiModel = toCancellationUiModel(rideHistoryDetail)
                // The receipt is always built but is only placed in the model when the status is
                // Paid, so cancelled and free rides have a null rideReceipt.
                val fareUiModel = toFareUiModel(rideHistoryDetail)
                applyState {
                    copy(
                        data = Success(
                            RideDetailsUiModel(
                                rideDate = rideHistoryDetail.createdAt,
                                locationDetails = toLocationDetailsUiModel(rideHistoryDetail),
                                status = cancellationUiModel,
                                vehicle = toVehicleUiModel(rideHistoryDetail),
                                driverDetails = toDriverUiModel(rideHistoryDetail),
                                rideCode = rideHistoryDetail.code,
                                rideReceipt = fareUiModel.takeIf { cancellationUiModel is CancellationState.Paid },
                                supportShortcuts = getTicketShortcuts(),
                                canShowOptions = isNotDeliveryRide(rideHistoryDetail),
                            )
                        )
                    )
                }
            }.onFailure { throwable ->
                throwable.printStackTrace()
                // Failure keeps the raw throwable alongside the parser's message, so the UI can
                // show text and still inspect the error.
                applyState {
                    copy(
                        data = Failure(
                            throwable,
                            errorParser.parse(throwable),
                        )
                    )
                }
            }
        }
    }

    private fun toLoadingState(
        state: LoadableRideDetailsUiModel,
    ) = state.copy(
        data = Loading,
    )

    /**
     * Sets access-token cookies for the configured cookie URL, or for the given url itself when
     * config or its cookieUrl is null. It then fills the ride id into the template; for example,
     * with rideId "42", "x/{rideId}/help" becomes "x/42/help".
     */
    fun configureSupportShortcutUrl(url: String): String {
        val cookieUrl = getAppConfigUseCase.execute().value?.soldeTecConfig?.cookieUrl ?: url
        setHttpAccessTokenCookiesUseCase.execute(cookieUrl)
        return url.replace("{rideId}", rideId)
    }

    /**
     * Options are hidden for both DELIVERY and BIKE_DELIVERY service keys, compared against their
     * type names.
     */
    private fun isNotDeliveryRide(rideHistoryDetail: RideHistoryDetail) =
        rideHistoryDetail.serviceKey != ServiceCategoryType.DELIVERY.getTypeName() && rideHistoryDetail.serviceKey != ServiceCategoryType.BIKE_DELIVERY.getTypeName()

    private fun toDriverUiModel(rideHistoryDetail: RideHistoryDetail) = DriverDetailsUiModel(
        pictureUrl = rideHistoryDetail.driver.profile.pictureUrl,
        fullName = rideHistoryDetail.driver.profile.getFullName(),
        passengerRate = rideHistoryDetail.passengerRate,
    )

    /**
     * A discount of zero or less becomes null and a tip of exactly zero becomes null, so those
     * lines can be omitted from the receipt.
     */
    private fun toFareUiModel(rideHistoryDetail: RideHistoryDetail) = RideReceipt(
        rideId = rideHistoryDetail.id,
        fare = rideHistoryDetail.fare,
        discountAmount = rideHistoryDetail.discountAmount.takeIf { it > 0 },
        tip = rideHistoryDetail.tip.takeIf { it != 0L },
        totalPrice = rideHistoryDetail.passengerShare,
        paymentMethodUiModel = rideHistoryDetail.receipt.paymentMethod.toUiModel(rideHistoryDetail.receipt.walletType),
    )

    /**
     * Checks run in order: a non-null cancellerRole wins even when passengerShare is 0, so a
     * cancelled ride is never reported as Free.
     */
    private fun toCancellationUiModel(rideHistoryDetail: RideHistoryDetail): CancellationState {
        val cancellerRole = rideHistoryDetail.cancellerRole
        return when {
            cancellerRole != null -> CancellationState.Cancelled(
                cancellerRole = cancellerRole.toUiModel()
            )

            // For example, a ride with no canceller and passengerShare 0 is Free, while one with
            // passengerShare 15000 is Paid with that amount.
            rideHistoryDetail.passengerShare == 0L -> CancellationState.Free

            else -> CancellationState.Paid(
                rideHistoryDetail.passengerShare,
                paymentMethod = rideHistoryDetail.receipt.paymentMethod.toUiModel(
                    rideHistoryDetail.receipt.walletType
                )
            )
        }
    }

    /**
     * Returns null when config is unavailable, shortcut settings or items are missing, or enable
     * is false.
     */
    private fun getTicketShortcuts() =
        getAppConfigUseCase.execute().value?.rideHistoryTicketShortcuts?.run {
            items?.let { RideTicketShortcutMapper.toUiModel(it) }.takeIf { enable }
        }

    private fun toVehicleUiModel(rideHistoryDetail: RideHistoryDetail) = VehicleDetailsUiModel(
        serviceIcon = rideHistoryDetail.serviceImage,
        serviceTitle = rideHistoryDetail.serviceTitle,
        licencePlateType = rideHistoryDetail.driver.vehicle.plateNumber.toUiLicencePlateType(),
        fullCarModel = rideHistoryDetail.driver.vehicle.fullVehicleModel,
    )

    /**
     * The default data value is Loading, which matches the state before the first fetch completes.
     */
    internal data class LoadableRideDetailsUiModel(
        val data: Resource<RideDetailsUiModel> = Loading,
    )
}
