/*
 * Gson model of the super-app activity widget: an on/off flag, an optional cab flag and
 * multi-widget text, and optional polling settings.
 */
package taxi.tap30.api.models

import com.google.gson.annotations.SerializedName

data class SuperAppActivityWidgetDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("cabEnabled")
    val cabEnabled: Boolean?,
    @SerializedName("multiWidgetText")
    val multiWidgetText: String?,
    @SerializedName("polling")
    val polling: PollingConfigDto?,
) {

    /**
     * Holds the JSON under the widget's "polling" key: a polling switch plus a period in
     * milliseconds.
     */
    data class PollingConfigDto(
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("intervalMillis")
        val intervalMillis: Long,
    )
}
