/*
 * Turns the current ride, the app service type and the in-ride payment badges into the activity
 * widget model, or null when no widget should show. execute combines the three flows, drops null
 * rides, and re-evaluates on each emission of any of them. Canceled and driver-not-found rides
 * yield null. A ride still finding a driver goes to buildNonBlockingWidget, which checks the app
 * config and startup experience. Every other status goes to buildWidget, which needs an assigned
 * driver. Both builders share buildProgress for the status block.
 */
package activitywidget

import app.activitywidget.ActivityWidget
import app.activitywidget.ActivityWidgetBadgeSrc
import app.activitywidget.ActivityWidgetDriverInformation
import app.activitywidget.ActivityWidgetRideStatus
import app.config8.AppConfigRepository
import app.datetime.format.EtaFormatter
import app.payment.usecase2.RideBadgesStateUseCase
import app.service.AppServiceProvider
import app.service.StartupExperienceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import ride.mapping2.GetRideUseCase
import ride.payment.InRidePaymentBadge
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.getFullCarInfo

class GetActivityWidgetUseCase(
    private val getApplicationServiceTypeUseCase: AppServiceProvider,
    private val getRideUseCase: GetRideUseCase,
    private val getInRideBadgesState: RideBadgesStateUseCase,
    private val appConfigDataStore: AppConfigRepository,
    private val startupExperienceRepository: StartupExperienceRepository
) {
    /**
     * combine emits only after each of the three flows has emitted at least once, so no widget
     * appears until a non-null ride, the service type and the badges have all arrived.
     */
    suspend fun execute(coroutineScope: CoroutineScope): Flow<ActivityWidget?> = combine(
        getRideUseCase.ride.filterNotNull(),
        getApplicationServiceTypeUseCase.execute(coroutineScope), getInRideBadgesState.execute(),
            transform = { ride, appServiceType, badges ->
                when {
                    excludedStatuses().contains(ride.status) -> null
                    // A ride in driver search has no driver yet, so this builder leaves the
                    // driver, arrival and badge fields empty.
                    ride.status == RideStatus.FINDING_DRIVER -> {
                        buildNonBlockingWidget(ride, appServiceType)
                    }

                    else -> buildWidget(ride, appServiceType, badges)
                }
            })

    fun excludedStatuses() = listOf(RideStatus.CANCELED, RideStatus.DRIVER_NOT_FOUND)

    fun buildProgress(
        ride: Ride,
        eta: Int?
    ) = ActivityWidgetRideStatus(
        rideStatus = ride.status,
        uncertainPrice = ride.unCertainPrice,
        price = ride.passengerShare,
        driverArrivalEstimation = eta,
        isRideForOthers = ride.isForOthers
        )

    fun buildWidget(
        ride: Ride,
        appServiceType: AppServiceType,
        it: InRidePaymentBadge
    ): ActivityWidget? {
        // Any other status whose driver is still null yields null and hides the widget.
        return ride.driver?.let { mDriver ->
                ActivityWidget(
                    ActivityWidgetDriverInformation(
                        mDriver.profile.firstName,
                        mDriver.profile.lastName,
                        mDriver.vehicle.getFullCarInfo(),
                        mDriver.profile.pictureUrl,
                        mDriver.vehicle.plateNumber
                    ),
                    serviceType = appServiceType,
                    arrivalTime = ride.location?.arrivalTime,
                    activityWidgetBadgeSrc = ActivityWidgetBadgeSrc(
                        it.greenBadgeRes,
                        it.redBadgeRes,
                        it.isLoading
                    ),
                    activityWidgetRideStatus = buildProgress(
                        ride = ride,
                        eta = ride.location?.driverArrivalEstimation?.let {
                            // The arrival estimate goes through toInt before EtaFormatter
                            // normalizes it; a missing location or estimate leaves eta null.
                            EtaFormatter.normalizeEta(
                                etaMinutes = it.toInt()
                            )
                        }),
                    rideService = ride.serviceKey
                )
            }
    }

    fun buildNonBlockingWidget(
        ride: Ride,
        appServiceType: AppServiceType
    ): ActivityWidget? {
        val appConfig = appConfigDataStore.getCurrentAppConfig()

        // The widget shows during driver search if the config flag nonBlockingFinding.enable is
        // true or the startup experience has noSplash; a missing config counts as false for the
        // first check.
        return if (appConfig?.nonBlockingFinding?.enable == true || startupExperienceRepository.getStartupExperience().noSplash){
            ActivityWidget(
                    driverInfo =null,
                    serviceType = appServiceType,
                    arrivalTime = null,
                    activityWidgetBadgeSrc = ActivityWidgetBadgeSrc(
                        null,
                        null,
                        false
                    ),
                    activityWidgetRideStatus = buildProgress(
                        ride = ride,
                        eta = null),
                    rideService = ride.serviceKey
                )
        } else{
            null
        }

    }
}
