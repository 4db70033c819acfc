/*
 * Reads the JSON field userSetting into a BNPLContractDto, under a Kotlin name that differs from
 * the JSON key.
 */
package taxi.tap30.passenger.feature.bnpl.data

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import taxi.tap30.api.paymentsettings.BNPLContractDto

@StabilityInferred(parameters = 0)
data class BNPLResponseDto(
    @SerializedName("userSetting") val bnplContractDto: BNPLContractDto,
)
