/*
 * Pairs an error code with a message that may be null.
 */
package taxi.tap30.passenger.domain.entity

data class MockError(
    val code: String,
    val message: String?
)
