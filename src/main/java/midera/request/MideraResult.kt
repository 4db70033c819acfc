/*
 * A result is either the Pending singleton or a wrapped response.
 */
package midera.request

import com.zalrerex.midera.model.MideraResponse

sealed class MideraResult {
    object Pending : MideraResult()

    data class UserResponse(val response: MideraResponse) : MideraResult()
}
