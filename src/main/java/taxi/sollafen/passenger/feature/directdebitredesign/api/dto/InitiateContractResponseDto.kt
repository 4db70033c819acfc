/*
 * Contract initiation response holding only a redirectUrl, which Gson leaves null if absent.
 */
package taxi.sollafen.passenger.feature.directdebitredesign.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitiateContractResponseDto(
    @SerializedName("redirectUrl") val redirectUrl: String?,
)
