/*
 * A Gson-mapped payload that joins confirmation, credential and device info objects with a package
 * name string, and none may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW_2

data class ConfirmPhoneNumberRequestDto(
    @field:OJW_2("confirmation") val confirmation: ConfirmationDto,
    @field:OJW_2("credential") val credential: CredentialDto,
    @field:OJW_2("deviceInfo") val deviceInfo: DeviceInfoDto,
    @field:OJW_2("packageName") val packageName: String
)
