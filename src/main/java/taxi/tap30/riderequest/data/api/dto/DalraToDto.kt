package taxi.tap30.riderequest.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Pairs an origin place with a destination place for one suggested ride.
 */
data class DalraToDto(
    @SerializedName("origin")
    val origin: DalraToPlaceDto,
    @SerializedName("destination")
    val destination: DalraToPlaceDto,
)
