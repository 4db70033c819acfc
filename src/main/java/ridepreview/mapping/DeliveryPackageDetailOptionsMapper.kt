package ridepreview.mapping

import kotlinx.collections.immutable.toImmutableList
import ridepreview.DeliveryPackageDetailOptionsUiModel
import ridepreview.PackageTypeUiModel
import ridepreview.PackageValueUiModel
import taxi.tap30.passenger.ridepreview.data.api.dto.DeliveryPackageDetailOptionsDto

/**
 * Copies the delivery package types and values of a service, keeping their order.
 */
fun DeliveryPackageDetailOptionsDto.toDeliveryPackageDetailOptions(): DeliveryPackageDetailOptionsUiModel =
    DeliveryPackageDetailOptionsUiModel(
        packageTypes = packageTypes.map { PackageTypeUiModel(key = it.key, title = it.title) }.toImmutableList(),
        packageValues = packageValues.map { PackageValueUiModel(key = it.key, title = it.title) }.toImmutableList(),
    )
