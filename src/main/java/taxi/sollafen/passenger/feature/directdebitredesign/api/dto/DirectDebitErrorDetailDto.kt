/*
 * Gson error model with a code and a string-keyed errors map; @Keep stops the shrinker from
 * renaming it.
 */
package taxi.sollafen.passenger.feature.directdebitredesign.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DirectDebitErrorDetailDto(
    @SerializedName("code") val code: String?,
    @SerializedName("errors") val errors: Map<String, String>?,
)
