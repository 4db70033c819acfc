/*
 * Gson-mapped package type holding a key and title; @Keep stops shrinking from renaming it.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PackageTypeDto(
    @SerializedName("key") val key: String,
    @SerializedName("title") val title: String
)
