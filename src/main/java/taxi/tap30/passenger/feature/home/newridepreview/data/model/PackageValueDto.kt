/*
 * Gson-mapped delivery package value that pairs its key with its title; @Keep preserves it during
 * shrinking.
 */
package taxi.tap30.passenger.feature.home.newridepreview.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PackageValueDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("title")
    val title: String
)
