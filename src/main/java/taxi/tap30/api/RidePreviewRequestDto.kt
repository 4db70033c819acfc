package taxi.tap30.api

import com.google.gson.annotations.SerializedName as JsonName

/**
 * destinations is a list, so one request can carry several points or none.
 */
data class RidePreviewRequestDto(
    @JsonName("origin") val origin: CoordinatesDto,
    @JsonName("destinations") val destinations: List<CoordinatesDto>
)
