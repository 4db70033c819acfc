/*
 * Gson-mapped delivery package options: the selectable package types and package values, each a
 * key with a title.
 */
package taxi.tap30.passenger.feature.home.newridepreview.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryPackageDetailOptionsDto(
    @SerializedName("packageTypes")
    val packageTypes: List<PackageTypeDto>,
    @SerializedName("packageValues")
    val packageValues: List<PackageValueDto>
)
