/*
 * Gson model that pairs coordinates, reusing the shared API CoordinatesDto, with an optional
 * title.
 */
package taxi.tap30.passenger.data.quest

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldName

import taxi.tap30.api.CoordinatesDto

/**
 * Only title is nullable, so a missing "title" key leaves it null.
 */
@Keep
data class QuestLocationDto(
    @FieldName("location") val location: CoordinatesDto,
    @FieldName("title") val title: String?
)
