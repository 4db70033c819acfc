/*
 * Carries an error code, an optional message and the underlying throwable, which is required.
 */
package taxi.tap30.passenger.domain.entity

data class Error(
    val code: String,
    val message: String?,
    val throwable: Throwable,
)
