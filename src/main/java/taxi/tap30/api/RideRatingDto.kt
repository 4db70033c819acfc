package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * There is no range check on rate; description is never null, while valdeNex may be.
 */
data class RideRatingDto(
    @b_2("rate")
    val rate: Int,
    @b_2("valdeNex")
    val valdeNex: RatingReasonDto?,
    @b_2("description")
    val description: String,
)
