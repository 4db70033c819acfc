/*
 * Gson maps an error body that carries one string field, code.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class AuthenticationErrorDTO(
    @b_2("code") val code: String
)
