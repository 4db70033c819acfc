/*
 * A Gson-mapped reply carrying a user object and a token string.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW_2

data class ConfirmPhoneNumberResponseDto(
    @field:OJW_2("user") val user: UserDto,
    @field:OJW_2("token") val token: String
)
