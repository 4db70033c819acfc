/*
 * Holds the JSON settings for the frictionless booking funnel; either selection flag may be
 * missing and arrive as null.
 */
package taxi.tap30.api.appconfig

import com.google.gson.annotations.SerializedName

data class FrictionlessBookingFunnelConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("shouldSelectFavorite")
    val shouldSelectFavorite: Boolean?,
    @SerializedName("shouldSelectTopRecent")
    val shouldSelectTopRecent: Boolean?
)
