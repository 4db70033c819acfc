package findingdriver.ui.model

import app.preview3.RidePreviewServiceUIPrice
import app.util.orZero
import kotlinx.collections.immutable.toPersistentList
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig
import taxi.tap30.passenger.datastore.RidePreviewServicesConfig
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestFlexData
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestFlexiblePrice
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestService
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestServicesWrapper
import taxi.tap30.passenger.domain.entity.ridepreview.DiscountType

/**
 * Converts a flex price step from domain to UI model using the given currency.
 *
 * @param currency Currency of the price.
 * @return [FlexStepUiModel] with title, icon, and price data.
 */
fun MultiRequestFlexiblePrice.toFlexiblePriceUiModel(currency: String): FlexStepUiModel =
    FlexStepUiModel(
        title = title,
        iconUrl = iconUrl,
        priceUiModel = RidePreviewServiceUIPrice(
            currency = currency,
            discountPercentage = null,
            discount = priceData.discount,
            discountType = DiscountType.NORMAL,
            passengerShare = priceData.passengerShare,
            totalPrice = priceData.passengerShare + priceData.discount
        ),
        hintIconUrl = hintIconUrl
    )

/**
 * Converts domain [MultiRequestFlexData] to [FlexUiModel] using the given currency.
 *
 * Entries are sorted by key and mapped to UI steps and the selected step is clamped
 * to the valid range.
 *
 * @param currency Currency of the prices.
 * @return UI model containing confirmed step index and sorted step list.
 */
fun MultiRequestFlexData.toFlexStepsUiModel(currency: String): FlexUiModel {
    // Steps are ordered by map key, not by map iteration order, so confirmedStep indexes a stable
    // sequence: keys inserted as 2, 0, 1 come out as steps 0, 1, 2.
    val sortedSteps = priceStepDetail.entries
        .sortedBy { it.key }
        .map { it.value.toFlexiblePriceUiModel(currency) }
        .toPersistentList()
    // Clamp the selected step to the list bounds.
    val maxIndex = (sortedSteps.size - 1).coerceAtLeast(0)
    // With 3 steps, selectedStep 5 becomes 2 and -1 becomes 0. With no steps, maxIndex stays 0,
    // because coerceIn throws on an empty range, so the result is 0 over an empty list.
    val clampedConfirmedStep = selectedStep.coerceIn(0, maxIndex)

    return FlexUiModel(
        confirmedStep = clampedConfirmedStep,
        steps = sortedSteps
    )
}

/**
 * Maps multi-request services to UI service options, attaching pricing and active flags.
 *
 * A service is included only when its key exists in [serviceConfigs]. The
 * [ServiceOptionUiModel.hasActiveRequest] flag is set when its key is present in
 * [activeRequestKeys]. Preserves the input order.
 *
 * @param activeRequestKeys Keys of currently active multi-requests (used to set the active flag).
 * @param serviceConfigs Map of service keys to their RidePreview configs (titles, icon URLs).
 * @return Persistent list of [ServiceOptionUiModel] for display.
 */
fun List<MultiRequestService>.toServiceOptions(
    activeRequestKeys: List<String>,
    serviceConfigs: Map<String, RidePreviewServiceConfig>
) = mapNotNull { service ->
    val config = serviceConfigs[service.key] ?: return@mapNotNull null
    // A missing discount is shown as zero. totalPrice is passed through from the service rather
    // than recomputed from passenger share plus discount.
    ServiceOptionUiModel(
        title = config.title,
        iconUrl = config.iconUrl,
        hasActiveRequest = service.key in activeRequestKeys,
        priceUiModel = RidePreviewServiceUIPrice(
            currency = service.currency,
            discountPercentage = null,
            discount = service.discount.orZero(),
            passengerShare = service.passengerShare,
            discountType = service.discountType,
            totalPrice = service.totalPrice
        ),
        key = service.key
    )
}.toPersistentList()

/**
 * Builds the unified flex panel model consumed by the bottom sheet UI.
 *
 * If [MultiRequestServicesWrapper.flexData] is present, a flex section is created.
 * If [activeRequestKeys] is empty, [defaultServiceKey] is treated as the active service.
 * Active service icons are collected from [RidePreviewServicesConfig.serviceCategories].
 *
 * @return The flex panel model, or null when neither flex data nor services are available.
 */
fun MultiRequestServicesWrapper.toMultiFlexUiModel(
    activeRequestKeys: List<String>,
    ridePreviewConfig: RidePreviewServicesConfig,
    defaultServiceKey: String? = null
): MultiFlexUiModel? {
    val serviceCategories = ridePreviewConfig.serviceCategories
    // The fallback applies only when no key was given. A null default leaves the list empty, so no
    // option is marked active and no icon is shown.
    val currentActiveRequests =
        if (activeRequestKeys.isEmpty()) {
            // No active requests: treat the default service key as the active one.
            listOfNotNull(defaultServiceKey)
        } else {
            activeRequestKeys
        }
    val serviceOptions = services.toServiceOptions(currentActiveRequests, serviceCategories)

    // Services unknown to serviceCategories were already dropped, so if no service has a config
    // and there is no flex data, the result is null.
    return if (flexData == null && serviceOptions.isEmpty()) {
        null
    } else {
        // Active keys without a config entry, or with a blank icon URL, add no icon, so there can
        // be fewer icons than active keys.
        MultiFlexUiModel(
            collapsedRowTitle = texts.title,
            expandedTitle = texts.subtitle,
            activeServiceIcons = currentActiveRequests
                .mapNotNull { serviceCategories[it]?.iconUrl }
                .filter { it.isNotBlank() }
                .toPersistentList(),
            flexData = flexData?.toFlexStepsUiModel(
                currency = ridePreviewConfig.currency
            ),
            serviceOptions = serviceOptions
        )
    }
}
