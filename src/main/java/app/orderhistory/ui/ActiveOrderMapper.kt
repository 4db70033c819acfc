/*
 * Turns a domain Ride into the activity-widget model for an ongoing order. toActiveOrderUiModel
 * fills each field through a helper, and most helpers branch on ride.status. The service key is
 * parsed into a ServiceCategoryType once and reused for both the art and the deep link. All text
 * comes from ResourceStrings templates filled by String.replace.
 */
package app.orderhistory.ui

import app.android.ext.toLocaleDigits
import app.datetime.format.formattedToHourMinutes
import app.datetime.format.normalizeEta
import app.resources.ResourceStrings
import app.orderhistory.ui.ActivityWidget as ActivityWidgetUiModel
import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.UncertainPrice
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.feature.superapp.R

class ActiveOrderMapper(private val resourceProvider: ResourceStrings) {

    /**
     * Shared template token; String.replace swaps every occurrence of it, not just the first.
     */
    private val placeholder = "%s"

    /**
     * The arguments are positional up to the plate number, so their order must match the
     * ActivityWidget constructor.
     */
    fun toActiveOrderUiModel(ride: Ride): ActivityWidgetUiModel {
        val label = getStatusLabel(ride)
        val carInfo = getCarInfo(ride)
        // The uppercased key must equal a constant name exactly, or valueOf throws before any
        // model is built.
        val serviceCategory = parseServiceCategory(ride.serviceKey.uppercase())
        val plateNumber = getLicencePlateNumber(ride)
        val art = listOf(getArt(serviceCategory))
        val deepLink = getDeepLink(serviceCategory)

        return ActivityWidgetUiModel(
            label,
            carInfo,
            art,
            true,
            deepLink,
            true,
            ride.id.id,
            ride.serviceKey,
            ride.status.name,
            garleRenNumber = plateNumber
        )
    }

    private fun parseServiceCategory(key: String) =
        ServiceCategoryType.valueOf(key)

    /**
     * Three delivery-style categories share one drawable, and any category not listed gets the
     * classic cab art.
     */
    private fun getArt(serviceCategory: ServiceCategoryType) = when (serviceCategory) {
        ServiceCategoryType.WAIT_AND_SHARE -> {
            Art.Resource(R.drawable.ic_cab_wait_and_share)
        }
        ServiceCategoryType.BIKE_DELIVERY, ServiceCategoryType.SOLLAFEN_MOTO, ServiceCategoryType.DELIVERY -> {
            Art.Resource(R.drawable.ic_delivery_normal)
        }
        else -> {
            Art.Resource(R.drawable.ic_cab_classic)
        }
    }

    private fun getLicencePlateNumber(ride: Ride): LicencePlateNumber? {
        return when (ride.status) {
            RideStatus.DRIVER_ASSIGNED, RideStatus.DRIVER_ARRIVED -> ride.driver?.vehicle?.plateNumber
            else -> null
        }
    }

    /**
     * A null category is appended as the literal text null.
     */
    fun getDeepLink(serviceCategory: ServiceCategoryType?) =
        "rideapp://superapp/goride?serviceKey=" + serviceCategory


    /**
     * While on board this slot shows the price; in other statuses it is null until a driver and
     * vehicle are known.
     */
    private fun getCarInfo(ride: Ride): String? {
        return when (ride.status) {
            RideStatus.ON_BOARD -> getPriceLabel(
                ride.passengerShare,
                ride.unCertainPrice,
                resourceProvider
            )
            else -> ride.driver?.vehicle?.getFullCarInfo()
        }
    }

    /**
     * An uncertain price wins and price is ignored; otherwise a price such as 45000 goes through
     * toLocaleDigits into the tomans template.
     */
    private fun getPriceLabel(
        price: Long,
        unCertainPrice: UncertainPrice?,
        resourceProvider: ResourceStrings
    ) = if (unCertainPrice != null) {
        resourceProvider.getString(R.string.activity_widget_line_waite_for_certain_price)
    } else {
        resourceProvider.getString(R.string.tomans)
            .replace(
                placeholder,
                price.toLocaleDigits(true)
            )
    }

    /**
     * Statuses not handled here yield an empty label, not null.
     */
    private fun getStatusLabel(ride: Ride) = when (ride.status) {
        RideStatus.FINDING_DRIVER -> resourceProvider.getString(R.string.activity_widget_finding_driver)
        RideStatus.DRIVER_ASSIGNED -> getAssignedStatusLabel(
            ride.location?.driverArrivalEstimation?.toInt()
                ?.normalizeEta(),
            resourceProvider
        )
        RideStatus.DRIVER_ARRIVED -> resourceProvider.getString(R.string.cab_arrive)
        RideStatus.ON_BOARD -> getOnBoardLabel(resourceProvider, ride.location?.arrivalTime)
        else -> ""
    }

    /**
     * The elvis return leaves the whole function before replace runs, so a null arrivalTime gives
     * the without-time text; otherwise the epoch is formatted to hours and minutes.
     */
    private fun getOnBoardLabel(
        resourceProvider: ResourceStrings,
        arrivalTime: Long?
    ): String { return resourceProvider.getString(R.string.cab_onboard)
        .replace(
            placeholder,
            arrivalTime?.let { TimeEpoch(it) }?.formattedToHourMinutes()
                ?: return resourceProvider.getString(R.string.activity_widget_on_board_status_without_time)
        ) }

    /**
     * The inner text is built first: arrivalTime 5 fills the minute template with a localized 5,
     * and that text then fills cab_assign; a null arrivalTime uses moments_before instead.
     */
    fun getAssignedStatusLabel(
        arrivalTime: Int?,
        resourceProvider: ResourceStrings
    ): String =
        resourceProvider.getString(R.string.cab_assign)
            .replace(
                placeholder,
                if (arrivalTime == null) {
                    resourceProvider.getString(R.string.moments_before)
                } else {
                    resourceProvider.getString(R.string.waiting_time_formatted_minute)
                        .replace(
                            placeholder,
                            arrivalTime.toLocaleDigits(),
                        )
                }
            )
}
