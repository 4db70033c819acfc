/*
 * Gson mapping of log configuration by action log type name; every entry defaults to null, so a
 * type absent from the JSON stays null.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model

import com.google.gson.annotations.SerializedName

data class AppLogsConfigDto(
    @SerializedName("ACTION_LOG_TYPE_PASSENGER_APP_OPEN")
    val appOpen: LogConfigDto? = null,
    @SerializedName("ACTION_LOG_TYPE_JOURNEY_FUNNEL_MILESTONE")
    val funnelMilestone: LogConfigDto? = null,
    @SerializedName("ACTION_LOG_TYPE_JOURNEY_UI_INTERACTION_DETAIL")
    val uiInteractionDetail: LogConfigDto? = null,
    @SerializedName("ACTION_LOG_TYPE_JOURNEY_MAP_INTERACTION")
    val mapInteraction: LogConfigDto? = null
)
