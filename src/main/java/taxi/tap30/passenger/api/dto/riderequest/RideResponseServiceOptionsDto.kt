/*
 * Gson maps three JSON fields onto these ride service options: silent mode, trunk need and a
 * nested walking configuration.
 */
package taxi.tap30.passenger.api.dto.riderequest

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.WalkingConfigDto

data class RideResponseServiceOptionsDto(
    @SerializedName("silentMode")
    val silentMode: Boolean,
    @SerializedName("needTrunk")
    val needTrunk: Boolean,
    @SerializedName("walkingConfig")
    val walkingConfig: WalkingConfigDto
)
