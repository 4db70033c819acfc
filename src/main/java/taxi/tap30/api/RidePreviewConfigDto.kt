package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * The presentation type arrives as a free-form String, not an enum.
 */
data class RidePreviewConfigDto(
    @b_2("enable") val enable: Boolean,
    @b_2("torvaVexPresentationType")
    val torvaVexPresentationType: String,
)
