package taxi.tap30.api

import app.model.PhoneNumber
import com.google.gson.annotations.SerializedName

/**
 * @property phoneNumber User phone number.
 * @property role user role.
 */
data class CredentialDto(
    @SerializedName("phoneNumber")
    val phoneNumber: PhoneNumber,
    @SerializedName("role")
    val role: RoleDto = RoleDto.PASSENGER
)
