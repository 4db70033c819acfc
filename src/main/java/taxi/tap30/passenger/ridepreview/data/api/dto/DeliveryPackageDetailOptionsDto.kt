/*
 * Carries the package type and package value lists that Gson reads from JSON.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryPackageDetailOptionsDto(
    @SerializedName("packageTypes") val packageTypes: List<PackageTypeDto>,
    @SerializedName("packageValues") val packageValues: List<PackageValueDto>,
)
