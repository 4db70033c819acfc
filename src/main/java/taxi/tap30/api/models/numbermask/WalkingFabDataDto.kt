/*
 * Holds one fab state's icon string and toggle label, both typed non-null.
 */
package taxi.tap30.api.models.numbermask

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WalkingFabDataDto(
    @SerializedName("icon") val icon: String,
    @SerializedName("toggleLabel") val toggleLabel: String,
) : Serializable
