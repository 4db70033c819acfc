/*
 * Gson maps this class from JSON holding lists of package types and package values, and @Keep
 * keeps the class through code shrinking.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryPackageDetailOptionsDto(
    @SerializedName("packageTypes")
    val packageTypes: List<PackageTypeDto>,
    @SerializedName("packageValues")
    val packageValues: List<PackageValueDto>,
)
