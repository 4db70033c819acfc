/*
 * Gson model of a notification message mapping snake_case JSON keys to properties; every field is
 * nullable and defaults to null, so absent keys stay null.
 */
package taxi.tap30.passenger.service

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class NotificationDataModel(
    @SerializedName("message_id")
    val messageId: String? = null,

    @SerializedName("message_click_action")
    val messageClickAction: String? = null,

    @SerializedName("message_title")
    val title: String? = null,

    @SerializedName("message_body")
    val body: String? = null,

    @SerializedName("source")
    val source: String? = null,

    @SerializedName("payload")
    val payload: String? = null
)
