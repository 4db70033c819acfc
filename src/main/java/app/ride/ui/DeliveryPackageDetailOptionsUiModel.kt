package app.ride.ui

import androidx.compose.runtime.Stable
import app.collections.c_2

@Stable
data class DeliveryPackageDetailOptionsUiModel(
    val packageTypes: c_2<PackageTypeUiModel>,
    val packageValues: c_2<PackageValueUiModel>,
)
