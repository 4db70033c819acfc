package taxi.tap30.passenger.data.quest

import androidx.annotation.Keep

import de.FieldName

@Keep
data class GetEvraLioStatusResponseDto(
    @FieldName("type") val type: EvraLioQuestStatusDto
)
