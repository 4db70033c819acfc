package findingdriver.ui.model

import app.preview3.RidePreviewServiceUIPrice
import app.architecture.StringResource
import app.util.orZero
import kotlinx.collections.immutable.toPersistentList
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestServicesWrapper

/**
 * Maps multi-request data to [MultipleServiceSelectionUiModel] for the bottom sheet.
 *
 * - Texts are mapped from [MultiRequestServicesWrapper.texts]: title -> subtitle,
 *   description -> description, and info -> disclaimer (else null).
 * - Services are included only if present in [ridePreviewServiceConfigs]; icon/title come from that
 *   config. The [ServiceUiModel.hasActiveRequest] flag is set when the key is present in
 *   [activeRequestKeys]. Pricing details are taken from the multi-request service.
 * - The list preserves input order.
 *
 * @return UI model for the multiple service selection content, with immutable items.
 */
fun MultiRequestServicesWrapper.toMultipleServiceSelectionUiModel(
    activeRequestKeys: List<String>,
    ridePreviewServiceConfigs: Map<String, RidePreviewServiceConfig>
): MultipleServiceSelectionUiModel =
    MultipleServiceSelectionUiModel(
        title = StringResource.TextStringResource(texts.subtitle),
        description = StringResource.TextStringResource(texts.description),
        info = texts.disclaimer?.let {
            // A null disclaimer leaves info null, so the sheet gets no disclaimer text.
            StringResource.TextStringResource(it)
        },
        services = services
            .mapNotNull { multiRequestService ->
                val serviceConfig =
                    ridePreviewServiceConfigs[multiRequestService.key] ?: return@mapNotNull null
                // This is the same mapping as toServiceOptions, but activeRequestKeys is used as
                // given: an empty list marks nothing active, with no default-key fallback. A
                // missing discount becomes zero, and totalPrice is passed through rather than
                // derived from passenger share plus discount.
                ServiceUiModel(
                    title = serviceConfig.title,
                    iconUrl = serviceConfig.iconUrl,
                    hasActiveRequest = multiRequestService.key in activeRequestKeys,
                    priceUiModel = RidePreviewServiceUIPrice(
                        currency = multiRequestService.currency,
                        discountPercentage = null,
                        discount = multiRequestService.discount.orZero(),
                        passengerShare = multiRequestService.passengerShare,
                        discountType = multiRequestService.discountType,
                        totalPrice = multiRequestService.totalPrice
                    ),
                    key = multiRequestService.key
                )
            }
            .toPersistentList()
    )
