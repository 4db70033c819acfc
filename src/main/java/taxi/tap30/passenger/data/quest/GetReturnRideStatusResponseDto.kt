/*
 * Carries a return-ride quest status, which Gson parses from the JSON key "type".
 */
package taxi.tap30.passenger.data.quest

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldName

@Keep
data class GetReturnRideStatusResponseDto(
    @FieldName("type") val type: ReturnRideQuestStatusDto
)
