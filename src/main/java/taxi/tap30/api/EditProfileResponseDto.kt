/*
 * Wraps the returned UserDto under the JSON key user.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class EditProfileResponseDto(@SerializedName("user") val user: UserDto)
