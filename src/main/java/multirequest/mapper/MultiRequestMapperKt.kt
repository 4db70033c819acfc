/*
 * Converts the multi-request services response from API DTOs into domain entities. The wrapper
 * mapper is the entry point: it maps each service option in order, maps the texts, and maps flex
 * data only when it is present. Flex data in turn maps every price step entry into a flexible
 * price and its nested price data. Nullable parts such as flexData and discountType stay null
 * instead of getting defaults.
 */
package multirequest.mapper

import taxi.tap30.passenger.api.dto.multirequest.MultiRequestFlexDataDto
import taxi.tap30.passenger.api.dto.multirequest.MultiRequestFlexiblePriceDataDto
import taxi.tap30.passenger.api.dto.multirequest.MultiRequestFlexiblePriceDto
import taxi.tap30.passenger.api.dto.multirequest.MultiRequestServiceDto
import taxi.tap30.passenger.api.dto.multirequest.MultiRequestServicesTextsDto
import taxi.tap30.passenger.api.dto.multirequest.MultiRequestServicesWrapperDto
import taxi.tap30.passenger.datastore.DiscountTypeDto
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestFlexData
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestFlexiblePrice
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestFlexiblePriceData
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestService
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestServicesWrapper
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestTexts
import taxi.tap30.passenger.domain.entity.ridepreview.DiscountType

/**
 * The when is exhaustive with no else branch, so adding a DiscountTypeDto constant will not
 * compile until a branch is added here.
 */
fun DiscountTypeDto.toDiscountTypeUiModel(): DiscountType =
    when (this) {
        DiscountTypeDto.NORMAL -> DiscountType.NORMAL
        DiscountTypeDto.PRICE_LOCKED -> DiscountType.PRICE_LOCKED
    }

/**
 * Step keys are turned into Int step numbers with toInt(). If two keys convert to the same Int,
 * mapKeys keeps the value of the later entry. Values are then mapped one by one, and selectedStep
 * is copied as is.
 */
fun MultiRequestFlexDataDto.toMultiRequestFlexData(): MultiRequestFlexData =
    MultiRequestFlexData(
        selectedStep = selectedStep,
        priceStepDetail = priceStepDetail.mapKeys { it.key.toInt() }.mapValues { it.value.toMultiRequestFlexiblePrice() },
    )

fun MultiRequestFlexiblePriceDto.toMultiRequestFlexiblePrice(): MultiRequestFlexiblePrice =
    MultiRequestFlexiblePrice(
        title = title,
        iconUrl = iconUrl,
        priceData = priceData.toMultiRequestFlexiblePriceData(),
        hintIconUrl = hintIconUrl,
    )

fun MultiRequestFlexiblePriceDataDto.toMultiRequestFlexiblePriceData(): MultiRequestFlexiblePriceData =
    MultiRequestFlexiblePriceData(
        passengerShare = passengerShare,
        discount = discount,
    )

/**
 * A missing discountType stays null through the safe call rather than defaulting to NORMAL, while
 * the other fields are copied directly.
 */
fun MultiRequestServiceDto.toMultiRequestService(): MultiRequestService =
    MultiRequestService(
        key = key,
        currency = currency,
        passengerShare = passengerShare,
        discount = discount,
        discountType = discountType?.toDiscountTypeUiModel(),
    )

/**
 * Services keep the same order as options, since map preserves order.
 */
fun MultiRequestServicesWrapperDto.toMultiRequestServicesWrapper(): MultiRequestServicesWrapper =
    MultiRequestServicesWrapper(
        services = options.map { it.toMultiRequestService() },
        texts = texts.toMultiRequestTexts(),
        flexData = flexData?.toMultiRequestFlexData(),
    )

fun MultiRequestServicesTextsDto.toMultiRequestTexts(): MultiRequestTexts =
    MultiRequestTexts(
        title = title,
        subtitle = subtitle,
        description = description,
        disclaimer = disclaimer,
    )
