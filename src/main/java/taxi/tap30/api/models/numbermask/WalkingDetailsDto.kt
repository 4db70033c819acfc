/*
 * Carries the fab icon and label for both the enabled and the disabled state.
 */
package taxi.tap30.api.models.numbermask

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WalkingDetailsDto(
    @SerializedName("enable") val enable: WalkingFabDataDto,
    @SerializedName("disable") val disable: WalkingFabDataDto,
) : Serializable
