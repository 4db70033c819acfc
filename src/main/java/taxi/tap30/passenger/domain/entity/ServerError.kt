/*
 * Holds an error code, an optional message and the causing throwable.
 */
package taxi.tap30.passenger.domain.entity

data class ServerError(
    val code: String,
    val message: String?,
    val throwable: Throwable
)
