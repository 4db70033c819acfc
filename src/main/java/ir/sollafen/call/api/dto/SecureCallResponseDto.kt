/*
 * Gson response in which both fields may be null; toSecureCallResponse checks notification first
 * and reads data only when it is absent.
 */
package ir.sollafen.call.api.dto

import com.google.gson.annotations.SerializedName

data class SecureCallResponseDto constructor(
    @SerializedName("data")
    val data: PhoneNumberDto?,
    @SerializedName("notification")
    val notification: SecureCallNotificationDto?,
) {
    /**
     * Holds the phone number, itself nullable, under the data key.
     */
    data class PhoneNumberDto(
        @SerializedName("phoneNumber")
        val phoneNumber: String?,
    )
}
