package ridepreview.viewmodel

import app.android.ext.orFalse
import app.util.orZero
import app.preview3.CoordinatesUiModel
import app.preview3.ItemState
import app.preview3.PlaceUiModel
import app.preview3.RidePreviewBadgeUiModel
import app.preview3.RidePreviewCategoryBannerUiModel
import app.preview3.RidePreviewCategoryUiModel
import app.preview3.RidePreviewGroupItemUiModel
import app.preview3.RidePreviewItem
import app.preview3.RidePreviewServiceItemUiModel
import app.preview3.RidePreviewServiceUIPrice
import app.preview3.RidePreviewUiModel
import app.profile2.Keyed
import ridepreview.RidePreviewGroupItem as CameraRequest
import ridepreview.RidePreview
import ridepreview.RidePreviewCategory
import ridepreview.RidePreviewCategoryBanner
import ridepreview.RidePreviewServiceUiModel
import app.ui.badge.StatusTone
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.flexibleprice.FlexiblePriceConfig

/**
 * The group is Selected only if the selected key matches one of its services and that service is
 * available. An unavailable match or no match gives Unselected, never Disabled.
 */
private fun CameraRequest.resolveServiceItemState(serviceItemUiModel: SelectedRidePreviewService?): ItemState {
    return if (hasSelectedItem(serviceItemUiModel, services).orFalse()) {
        ItemState.Selected
    } else {
        ItemState.Unselected
    }
}

/**
 * Availability is checked first, so a selected but unavailable service shows as Disabled, not
 * Selected.
 */
private fun RidePreviewServiceUiModel.resolveItemState(
    isItemAvailable: Boolean,
    serviceItemUiModel: SelectedRidePreviewService?
): ItemState {
    val isItemSelected = key.value == serviceItemUiModel?.key
    return when {
        !isItemAvailable -> ItemState.Disabled
        isItemSelected -> ItemState.Selected
        else -> ItemState.Unselected
    }
}

private fun RidePreviewCategory.toCategoryUiModel(
    selectedService: SelectedRidePreviewService?,
    flexiblePriceConfig: FlexiblePriceConfig
): RidePreviewCategoryUiModel {
    return RidePreviewCategoryUiModel(
        key = key,
        title = title,
        items = items.filter { it is RidePreviewServiceUiModel || it is CameraRequest }.map { item ->
            item.toUiModel(
                selectedService = selectedService,
                flexiblePriceConfig = flexiblePriceConfig
            )
        },
        banner = banner?.toBannerUiModel()
    )
}

private fun Place.toPlaceUiModel() = PlaceUiModel(
    shortAddress = shortAddress,
    address = address,
    location = location.toCoordinatesUiModel()
)

fun RidePreviewCategoryBanner.toBannerUiModel(): RidePreviewCategoryBannerUiModel {
    return RidePreviewCategoryBannerUiModel(
        title = title,
        description = description,
        imageUrl = imageUrl,
    )
}

/**
 * Returns 0 when no key matches, which cannot be told apart from a match at the first service.
 */
fun getSelectedItemIndex(selectedService: SelectedRidePreviewService?, services: List<RidePreviewServiceUiModel>): Int {
    services.forEachIndexed { index, service ->
        if (service.key.value == selectedService?.key) return index
    }
    return 0
}

/**
 * Null and empty texts are skipped. The result is "" when no service has text.
 */
fun getNotAvailableText(services: List<RidePreviewServiceUiModel>): String {
    val firstNotEmptyNotAvailableText = services.firstOrNull { it.notAvailableText.orEmpty().isNotEmpty() }
    return firstNotEmptyNotAvailableText?.notAvailableText ?: ""
}

/**
 * Null means no service matched. False means the matched service is unavailable.
 */
fun hasSelectedItem(selectedService: SelectedRidePreviewService?, services: List<RidePreviewServiceUiModel>): Boolean? {
    return services.firstOrNull { it.key.value == selectedService?.key }?.isAvailable
}

private fun CameraRequest.toServiceGroupUiModel(
    selectedService: SelectedRidePreviewService?,
    flexiblePriceConfig: FlexiblePriceConfig
): RidePreviewGroupItemUiModel {
    // The click callbacks are no-ops here. A missing match makes defaultSelected false.
    return RidePreviewGroupItemUiModel(
        key = key,
        notAvailableText = getNotAvailableText(services),
        iconUrl = ridePreviewGroupConfig.iconUrl,
        title = ridePreviewGroupConfig.title,
        secondaryText = subtitle,
        defaultServiceKey = defaultServiceKey,
        isExpanded = hasSelectedItem(selectedService, services) ?: false,
        itemState = resolveServiceItemState(selectedService),
        services = persistentListOf(*services.map { serviceUiModel ->
            serviceUiModel.toServiceUiModel(
                serviceItemUiModel = selectedService,
                flexiblePriceConfig = flexiblePriceConfig,
                onClickedItem = {}
            )
        }.toTypedArray()),
        selectedServiceIndex = getSelectedItemIndex(selectedService, services),
        onFabClick = {}
    )
}

internal fun Keyed.toUiModel(
    selectedService: SelectedRidePreviewService?,
    flexiblePriceConfig: FlexiblePriceConfig
): RidePreviewItem {
    return when (this) {
        is RidePreviewServiceUiModel -> toServiceUiModel(
            serviceItemUiModel = selectedService,
            flexiblePriceConfig = flexiblePriceConfig,
            onClickedItem = {}
        )

        is CameraRequest -> toServiceGroupUiModel(
            selectedService = selectedService,
            flexiblePriceConfig = flexiblePriceConfig
        )

        else -> throw IllegalArgumentException("Unsupported category item: ${this::class.simpleName}")
    }
}

/**
 * An out-of-range index falls back to the first price. For example, index 5 with two prices uses
 * prices[0]. With no prices, credit and price are 0 and the rest are null. discountType always
 * comes from the first price, not the selected one.
 */
fun RidePreviewServiceUiModel.toRidePreviewServiceUIPrice(
    selectedPriceIndex: Int = 0
): RidePreviewServiceUIPrice {
    val selectedPrice = prices.getOrNull(selectedPriceIndex) ?: prices.firstOrNull()
    return RidePreviewServiceUIPrice(
        currency = currency.value,
        discountPercentage = selectedPrice?.discountPercentage,
        discount = selectedPrice?.discount ?: 0,
        discountType = prices.firstOrNull()?.discountType,
        passengerShare = selectedPrice?.passengerShare ?: 0,
        totalPrice = selectedPrice?.totalPrice
    )
}

internal fun Coordinates.toCoordinatesUiModel(): CoordinatesUiModel {
    return CoordinatesUiModel(latitude = latitude, longitude = longitude)
}

fun RidePreviewServiceUiModel.toServiceUiModel(
    serviceItemUiModel: SelectedRidePreviewService?,
    flexiblePriceConfig: FlexiblePriceConfig,
    onClickedItem: (String) -> Unit
): RidePreviewServiceItemUiModel {
    // Holds the price count only when the feature is enabled and there are at least two prices.
    // For example, 3 prices gives 3 and 1 price gives null.
    val flexiblePrices = prices.size.takeIf { flexiblePriceConfig.enable && it > 1 }
    // The stored price index applies only to the selected service. Every other service shows its
    // first price.
    val selectedPriceIndex = if (key.value == serviceItemUiModel?.key) {
        serviceItemUiModel?.selectedPriceIndex.orZero()
    } else {
        0
    }
    return RidePreviewServiceItemUiModel(
        key = key,
        notAvailableText = notAvailableText.orEmpty(),
        badge = badge?.let {
            RidePreviewBadgeUiModel(
                style = StatusTone.valueOf(it.type.name),
                text = it.text
            )
        },
        iconUrl = ridePreviewServiceConfig.iconUrl,
        title = ridePreviewServiceConfig.title,
        subtitle = subtitle,
        itemState = resolveItemState(
            isItemAvailable = isAvailable,
            serviceItemUiModel = serviceItemUiModel
        ),
        price = toRidePreviewServiceUIPrice(selectedPriceIndex = selectedPriceIndex),
        flexiblePriceCount = flexiblePrices,
        flexiblePriceTooltipText = flexiblePriceConfig.tooltipText.takeIf {
            // A null shouldShowTooltip hides the tooltip, the same as false.
            flexiblePriceConfig.shouldShowTooltip == true
        },
        onItemClick = onClickedItem
    )
}

fun RidePreview.toRidePreviewUiModel(
    selectedService: SelectedRidePreviewService?,
    flexiblePriceConfig: FlexiblePriceConfig
): RidePreviewUiModel {
    return RidePreviewUiModel(
        token = token,
        origin = origin,
        destinations = destinations.map { it.toPlaceUiModel() }.toImmutableList(),
        categories = categories.map {
            it.toCategoryUiModel(
                selectedService = selectedService,
                flexiblePriceConfig = flexiblePriceConfig
            )
        }.toImmutableList(),
        tabs = tabs?.map {
            it.toCategoryUiModel(
                selectedService = selectedService,
                flexiblePriceConfig = flexiblePriceConfig
            )
        }?.toImmutableList()
    )
}
