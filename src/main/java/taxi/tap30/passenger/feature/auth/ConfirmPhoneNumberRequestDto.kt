/*
 * Request body for confirming a phone number; SerializedName fixes each JSON key, so renaming a
 * property leaves the wire format unchanged.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.ConfirmationDto
import taxi.tap30.api.CredentialDto
import taxi.tap30.api.DeviceInfoDto

data class ConfirmPhoneNumberRequestDto(
        @SerializedName("confirmation")
        val confirmation: ConfirmationDto,
        @SerializedName("credential")
        val credential: CredentialDto,
        @SerializedName("deviceInfo")
        val deviceInfo: DeviceInfoDto,
        @SerializedName("packageName")
        val packageName: String
)
