/*
 * Serializable holder for an access token, read from the "access_token" JSON field.
 */
package auth.token

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenInfoDto(
    @SerialName("access_token")
    val access: String
)
