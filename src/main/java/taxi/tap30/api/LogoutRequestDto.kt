/*
 * Gson-mapped logout payload whose device token is nullable and so may be absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class LogoutRequestDto(
    @SerializedName("deviceToken") val deviceToken: String?
)
