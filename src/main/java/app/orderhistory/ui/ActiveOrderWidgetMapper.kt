/*
 * Maps the activity-widget view-model state to an ActiveOrderUiModel card. It picks one builder
 * per ride status and returns null when there is no widget or the status is not one of the four
 * handled. Each builder fills the same core fields: service label, provider name, status line, a
 * detail line, then progress, badge, art, deep link, and the uppercased service label as the type.
 * The detail line is car info before boarding and a price label on board. Only the assigned and
 * arrived paths read driverInfo, which must be non-null there.
 */
package app.orderhistory.ui

import activitywidget.presentation.ActivityWidgetViewModel
import app.activitywidget.ActivityWidget
import app.android.ext.toLocaleDigits
import app.datetime.format.formattedToHourMinutes
import app.order.model.Badge
import app.order.model.BadgeStatus
import app.resources.ResourceStrings
import app.view.util.isNotNull
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.UncertainPrice
import taxi.tap30.passenger.domain.entity.toLabel
import taxi.tap30.passenger.feature.superapp.R

class ActiveOrderWidgetMapper(private val resourceProvider: ResourceStrings) {

    /**
     * A matched status implies activityWidget is non-null, so each branch passes it on directly;
     * no widget or any other status gives null.
     */
    fun toActiveOrderUiModel(state: ActivityWidgetViewModel.State): ActiveOrderUiModel? {
        return when (state.activityWidget?.activityWidgetRideStatus?.rideStatus) {
            RideStatus.FINDING_DRIVER -> {
                buildFindingDriverModel(state.activityWidget)
            }
            RideStatus.DRIVER_ASSIGNED -> {
                buildDriverAssignedModel(
                    state.activityWidget,
                    state.progress,
                    resourceProvider
                )
            }
            RideStatus.DRIVER_ARRIVED -> {
                // requireNotNull throws IllegalArgumentException if an arrived ride has no
                // driverInfo, and the plate is read here before the builder runs.
                buildDriverArrivedModel(
                    state.activityWidget,
                    requireNotNull(state.activityWidget.driverInfo).plateNumber,
                    resourceProvider
                )
            }
            RideStatus.ON_BOARD -> {
                buildOnBoardModel(state.activityWidget, resourceProvider)
            }
            else -> null
        }
    }

    /**
     * Only this builder passes a plate number, and its status text depends on whether the ride is
     * for others.
     */
    private fun buildDriverArrivedModel(
        activityWidget: ActivityWidget, plateNumber: LicencePlateNumber,
        resourceProvider: ResourceStrings
    ) = ActiveOrderUiModel(
        getServiceLabel(activityWidget.serviceType),
        getProviderName(activityWidget.serviceType, resourceProvider),
        getArrivedStatusLabel(
            activityWidget.activityWidgetRideStatus.isRideForOthers,
            resourceProvider
        ),
        requireNotNull(activityWidget.driverInfo).fullCarInfo,
        progress = null,
        badge = null,
        garleRenNumber = plateNumber,
        artUrl = getDriverArt(activityWidget.isDriverBiker),
        cta = getDeepLink(activityWidget.serviceType),
        type = getServiceLabel(activityWidget.serviceType).uppercase()
    )

    /**
     * Progress is scaled to whole percent by truncation, so 0.456 becomes 45 of 100. The bar uses
     * the biker or cab art, while the card keeps the driver art.
     */
    private fun buildDriverAssignedModel(
        activityWidget: ActivityWidget, progress: Float,
        resourceProvider: ResourceStrings
    ) = ActiveOrderUiModel(
        getServiceLabel(activityWidget.serviceType),
        getProviderName(activityWidget.serviceType, resourceProvider),
        getAssignedStatusLabel(
            activityWidget.activityWidgetRideStatus.driverArrivalEstimation,
            resourceProvider
        ),
        requireNotNull(activityWidget.driverInfo).fullCarInfo,
        progress = Progress.LinearProgress(
            current = (progress * 100).toInt(),
            total = 100,
            art = getBikerArt(activityWidget.isDriverBiker)
        ),
        badge = null,
        artUrl = getDriverArt(activityWidget.isDriverBiker),
        cta = getDeepLink(activityWidget.serviceType),
        type = getServiceLabel(activityWidget.serviceType).uppercase()
    )

    /**
     * No driver is assigned yet, so the detail line is null and progress is indeterminate.
     */
    private fun buildFindingDriverModel(activityWidget: ActivityWidget) = ActiveOrderUiModel(
        getServiceLabel(activityWidget.serviceType),
        getProviderName(activityWidget.serviceType, resourceProvider),
        resourceProvider.getString(R.string.activity_widget_finding_driver),
        null,
        progress = Progress.IndeterminateProgress,
        badge = null,
        artUrl = getDriverArt(activityWidget.isDriverBiker),
        cta = getDeepLink(activityWidget.serviceType),
        type = getServiceLabel(activityWidget.serviceType).uppercase()
    )

    /**
     * Only AppServiceType.Tile.Delivery gets its own provider string; every other service type
     * shows the cab provider text.
     */
    fun getProviderName(serviceType: AppServiceType, resourceProvider: ResourceStrings): String =
        when (serviceType) {
            AppServiceType.Tile.Delivery -> resourceProvider.getString(R.string.peyk_provider_active_order)
            else -> resourceProvider.getString(R.string.cab_provider_active_order)
        }

    /**
     * The detail line carries the price label instead of car info. The badge reflects balance: a
     * non-null greenBadgeSrc gives SUCCESS with sufficient_balance text, otherwise ERROR with
     * insufficient_balance.
     */
    private fun buildOnBoardModel(
        activityWidget: ActivityWidget,
        resourceProvider: ResourceStrings,
    ) = ActiveOrderUiModel(
        getServiceLabel(activityWidget.serviceType),
        getProviderName(
            activityWidget.serviceType,
            resourceProvider,
        ),
        getOnBoardTimeLabel(
            resourceProvider,
            activityWidget.arrivalTime,
        ),
        getPriceLabel(
            activityWidget.activityWidgetRideStatus.price,
            activityWidget.activityWidgetRideStatus.uncertainPrice,
            resourceProvider,
        ),
        progress = null,
        badge = Badge(
            badgeType = when {
                // The badge type and the badge text test the same condition, so they always agree.
                activityWidget.activityWidgetBadgeSrc.greenBadgeSrc.isNotNull() -> BadgeStatus.SUCCESS
                else -> BadgeStatus.ERROR
            },
            text =
            if (activityWidget.activityWidgetBadgeSrc.greenBadgeSrc.isNotNull())
                resourceProvider.getString(R.string.sufficient_balance)
            else
                resourceProvider.getString(R.string.insufficient_balance),
        ),
        artUrl = getDriverArt(activityWidget.isDriverBiker),
        cta = getDeepLink(activityWidget.serviceType),
        type = getServiceLabel(activityWidget.serviceType).uppercase()
    )

    /**
     * isRfo is fed from isRideForOthers and selects which arrived text is shown.
     */
    fun getArrivedStatusLabel(isRfo:Boolean, resourceProvider: ResourceStrings): String {
        return if(isRfo){
            resourceProvider.getString(R.string.activity_widget_driver_arrived_for_rfo)
        }else {
            resourceProvider.getString(R.string.activity_widget_driver_arrived)
        }
    }

    /**
     * arrivalTime 3 fills waiting_time_formatted_minute with a localized 3, and that text replaces
     * the placeholder of the minutes-until-arrival template; a null arrivalTime uses
     * moments_before.
     */
    fun getAssignedStatusLabel(
        arrivalTime: Int?,
        resourceProvider: ResourceStrings
    ): String = resourceProvider.getString(R.string.activity_widget_minutes_until_arrival_of_driver)
        .replace(
            "%s",
            if (arrivalTime == null) {
                resourceProvider.getString(R.string.moments_before)
            } else {
                resourceProvider.getString(R.string.waiting_time_formatted_minute)
                    .replace(
                        "%s",
                        arrivalTime.toLocaleDigits(),
                    )
            }
        )

    /**
     * The service key is the type's string form, interpolated into the query.
     */
    private fun getDeepLink(type: AppServiceType): String {
        return "rideapp://superapp/goride?serviceKey=$type"
    }

    private fun getServiceLabel(type: AppServiceType) = type.toLabel()

    /**
     * Card art: the delivery drawable for bikers, the classic cab drawable otherwise.
     */
    private fun getDriverArt(basBiker: Boolean) =
        if (basBiker) {
            Art.Resource(R.drawable.ic_delivery_normal)
        } else {
            Art.Resource(R.drawable.ic_cab_classic)
        }

    /**
     * Progress-bar art, kept separate from the card art: a motor drawable for bikers, a cab
     * drawable otherwise.
     */
    private fun getBikerArt(basBiker: Boolean) =
        if (basBiker) {
            Art.Resource(
                R.drawable.map_motor
            )
        } else {
            Art.Resource(R.drawable.cab)
        }

    /**
     * An uncertain price replaces the amount with the waiting text; otherwise price goes through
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
                "%s",
                price.toLocaleDigits(true)
            )
    }

    /**
     * The elvis return exits early, so a null arrivalTime yields the without-time string instead
     * of the timed activity_widget_on_board_status template.
     */
    private fun getOnBoardTimeLabel(
        resourceProvider: ResourceStrings,
        arrivalTime: Long?
    ): String { return resourceProvider.getString(R.string.activity_widget_on_board_status)
        .replace(
            "%s",
            arrivalTime?.let { TimeEpoch(it) }?.formattedToHourMinutes()
                ?: return resourceProvider.getString(R.string.activity_widget_on_board_status_without_time)
        ) }
}
