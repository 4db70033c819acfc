/*
 * Gson-mapped logging flag, nullable so that a missing JSON field stays null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class LoggingConfigDto(
    @SerializedName("socketSubscribedChannelLogging")
    val socketSubscribedChannelLogging: Boolean?
)
