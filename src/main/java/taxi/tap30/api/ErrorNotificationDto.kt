/*
 * Gson model of an error notification: an ErrorTypeDto plus message and title strings.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class ErrorNotificationDto(
    @b_2("type")
    val type: ErrorTypeDto,
    @b_2("message")
    val message: String,
    @b_2("title")
    val title: String
)
