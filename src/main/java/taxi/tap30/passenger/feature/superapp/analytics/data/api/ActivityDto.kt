/*
 * Describes one analytics activity record as Gson maps it from snake_case JSON keys: step
 * progress, session tokens, platform, status, outcome flags, and an API call's status code, error
 * reason and URL.
 */
package taxi.tap30.passenger.feature.superapp.analytics.data.api

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable, so an absent JSON key leaves it null; property names keep the JSON
 * snake_case spelling, and timestamp stays an unparsed String.
 */
data class ActivityDto(
    @SerializedName("label") val label: String?,
    @SerializedName("step_number") val step_number: Int?,
    @SerializedName("source") val source: String?,
    @SerializedName("phone_number") val phone_number: String?,
    @SerializedName("cab_user_id") val cab_user_id: String?,
    @SerializedName("service_key") val service_key: String?,
    @SerializedName("access_token") val access_token: String?,
    @SerializedName("refresh_token") val refresh_token: String?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("x_agent") val x_agent: String?,
    @SerializedName("sso_cookie_token") val sso_cookie_token: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("track_id") val track_id: String?,
    @SerializedName("crashed") val crashed: Boolean?,
    @SerializedName("canceled") val canceled: Boolean?,
    @SerializedName("api_call_status_code") val api_call_status_code: Int?,
    @SerializedName("api_call_error_reason") val api_call_error_reason: String?,
    @SerializedName("api_call_url") val api_call_url: String?,
    @SerializedName("timestamp") val timestamp: String?,
)
