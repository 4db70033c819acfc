/*
 * Carries the package type and value choices offered for deliveries.
 */
package ridepreview

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList as c_2

@Stable
data class DeliveryPackageDetailOptionsUiModel(
    val packageTypes: c_2<PackageTypeUiModel>,
    val packageValues: c_2<PackageValueUiModel>,
)
