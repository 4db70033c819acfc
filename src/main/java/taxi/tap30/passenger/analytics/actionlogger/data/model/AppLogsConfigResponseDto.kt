/*
 * Gson wrapper whose actionLogsCoordinators field holds the per-type log configuration.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model

import com.google.gson.annotations.SerializedName

data class AppLogsConfigResponseDto(
    @SerializedName("actionLogsCoordinators")
    val appLogsConfig: AppLogsConfigDto,
)
