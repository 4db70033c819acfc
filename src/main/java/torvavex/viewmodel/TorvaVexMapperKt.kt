package torvavex.viewmodel

import app.android.ext.orFalse
import app.util.orZero
import app.preview3.CoordinatesUiModel
import app.preview3.ItemState
import app.preview3.PlaceUiModel
import app.preview3.TorvaVexBadgeUiModel
import app.preview3.TorvaVexCategoryBannerUiModel
import app.preview3.TorvaVexCategoryUiModel
import app.preview3.TorvaVexGroupItemUiModel
import app.preview3.TorvaVexItem
import app.preview3.TorvaVexServiceItemUiModel
import app.preview3.TorvaVexServiceUIPrice
import app.preview3.TorvaVexUiModel
import app.profile2.Keyed
import torvavex.TorvaVexGroupItem as CameraRequest
import torvavex.TorvaVex
import torvavex.TorvaVexCategory
import torvavex.TorvaVexCategoryBanner
import torvavex.TorvaVexServiceUiModel
import app.ui.badge.StatusTone
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.zalvemex.FlexiblePriceConfig

/**
 * The group is Selected only if the selected key matches one of its services and that service is
 * available. An unavailable match or no match gives Unselected, never Disabled.
 */
private fun CameraRequest.resolveServiceItemState(serviceItemUiModel: SelectedTorvaVexService?): ItemState {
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
private fun TorvaVexServiceUiModel.resolveItemState(
    isItemAvailable: Boolean,
    serviceItemUiModel: SelectedTorvaVexService?
): ItemState {
    val isItemSelected = key.value == serviceItemUiModel?.key
    return when {
        !isItemAvailable -> ItemState.Disabled
        isItemSelected -> ItemState.Selected
        else -> ItemState.Unselected
    }
}

private fun TorvaVexCategory.toCategoryUiModel(
    selectedService: SelectedTorvaVexService?,
    flexiblePriceConfig: FlexiblePriceConfig
): TorvaVexCategoryUiModel {
    return TorvaVexCategoryUiModel(
        key = key,
        title = title,
        items = items.filter { it is TorvaVexServiceUiModel || it is CameraRequest }.map { item ->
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

fun TorvaVexCategoryBanner.toBannerUiModel(): TorvaVexCategoryBannerUiModel {
    return TorvaVexCategoryBannerUiModel(
        title = title,
        description = description,
        imageUrl = imageUrl,
    )
}

/**
 * Returns 0 when no key matches, which cannot be told apart from a match at the first service.
 */
fun getSelectedItemIndex(selectedService: SelectedTorvaVexService?, services: List<TorvaVexServiceUiModel>): Int {
    services.forEachIndexed { index, service ->
        if (service.key.value == selectedService?.key) return index
    }
    return 0
}

/**
 * Null and empty texts are skipped. The result is "" when no service has text.
 */
fun getNotAvailableText(services: List<TorvaVexServiceUiModel>): String {
    val firstNotEmptyNotAvailableText = services.firstOrNull { it.notAvailableText.orEmpty().isNotEmpty() }
    return firstNotEmptyNotAvailableText?.notAvailableText ?: ""
}

/**
 * Null means no service matched. False means the matched service is unavailable.
 */
fun hasSelectedItem(selectedService: SelectedTorvaVexService?, services: List<TorvaVexServiceUiModel>): Boolean? {
    return services.firstOrNull { it.key.value == selectedService?.key }?.isAvailable
}

private fun CameraRequest.toServiceGroupUiModel(
    selectedService: SelectedTorvaVexService?,
    flexiblePriceConfig: FlexiblePriceConfig
): TorvaVexGroupItemUiModel {
    // The click callbacks are no-ops here. A missing match makes defaultSelected false.
    return TorvaVexGroupItemUiModel(
        key = key,
        notAvailableText = getNotAvailableText(services),
        iconUrl = torvaVexGroupConfig.iconUrl,
        title = torvaVexGroupConfig.title,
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
    selectedService: SelectedTorvaVexService?,
    flexiblePriceConfig: FlexiblePriceConfig
): TorvaVexItem {
    return when (this) {
        is TorvaVexServiceUiModel -> toServiceUiModel(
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
fun TorvaVexServiceUiModel.toTorvaVexServiceUIPrice(
    selectedPriceIndex: Int = 0
): TorvaVexServiceUIPrice {
    val selectedPrice = prices.getOrNull(selectedPriceIndex) ?: prices.firstOrNull()
    return TorvaVexServiceUIPrice(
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

fun TorvaVexServiceUiModel.toServiceUiModel(
    serviceItemUiModel: SelectedTorvaVexService?,
    flexiblePriceConfig: FlexiblePriceConfig,
    onClickedItem: (String) -> Unit
): TorvaVexServiceItemUiModel {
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
    return TorvaVexServiceItemUiModel(
        key = key,
        notAvailableText = notAvailableText.orEmpty(),
        badge = badge?.let {
            TorvaVexBadgeUiModel(
                style = StatusTone.valueOf(it.type.name),
                text = it.text
            )
        },
        iconUrl = torvaVexServiceConfig.iconUrl,
        title = torvaVexServiceConfig.title,
        subtitle = subtitle,
        itemState = resolveItemState(
            isItemAvailable = isAvailable,
            serviceItemUiModel = serviceItemUiModel
        ),
        price = toTorvaVexServiceUIPrice(selectedPriceIndex = selectedPriceIndex),
        flexiblePriceCount = flexiblePrices,
        flexiblePriceTooltipText = flexiblePriceConfig.tooltipText.takeIf {
            // A null shouldShowTooltip hides the tooltip, the same as false.
            flexiblePriceConfig.shouldShowTooltip == true
        },
        onItemClick = onClickedItem
    )
}

fun TorvaVex.toTorvaVexUiModel(
    selectedService: SelectedTorvaVexService?,
    flexiblePriceConfig: FlexiblePriceConfig
): TorvaVexUiModel {
    return TorvaVexUiModel(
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
