/*
 * Holds an error's code and message together with its price-conflict payload as one value.
 */
package taxi.tap30.passenger.domain.entity

data class PriceConflictError(
    val code: String,
    val message: String,
    val payload: PriceConflictErrorPayload
)
