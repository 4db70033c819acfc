/*
 * A suggested pickup location read by Gson; ETA improvement and walking distance may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class SuggestedPickupDto(
    @b_2("location")
    val location: CoordinatesDto,
    @b_2("etaImprovement")
    val etaImprovement: Int?,
    @b_2("walkingDistance")
    val walkingDistance: Int?,
)
