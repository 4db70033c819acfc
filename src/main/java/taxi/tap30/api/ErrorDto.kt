/*
 * Gson-mapped error with a required code string and an optional message that defaults to null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ErrorDto(
  @SerializedName("code") val code: String,
  @SerializedName("message") val message: String? = null
)
