/*
 * Request body to initiate a contract; unlike the response models, ssn and bankId are non-null.
 */
package taxi.sollafen.passenger.feature.directdebitredesign.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitiateContractRequestDto(
    @SerializedName("ssn") val ssn: String,
    @SerializedName("bankId") val bankId: String,
)
