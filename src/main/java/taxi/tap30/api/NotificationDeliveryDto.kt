/*
 * Gson-mapped single flag that turns notification delivery on or off.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NotificationDeliveryDto(
    @SerializedName("enable")
    val enable: Boolean
)
