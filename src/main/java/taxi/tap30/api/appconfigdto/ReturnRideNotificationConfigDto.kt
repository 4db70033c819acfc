/*
 * Return-ride notification settings from JSON; each field has a default, so an omitted enable is
 * false and omitted texts and threshold are null.
 */
package taxi.tap30.api.appconfigdto

import com.google.gson.annotations.SerializedName

data class ReturnRideNotificationConfigDto(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("settingsHint")
    val settingsHint: String? = null,
    @SerializedName("settingsHintThreshold")
    val settingsHintThreshold: Int? = null
)
