/*
 * Bundles a ride price, optional button-text and red or green badge resource ids, and a loading
 * flag.
 */
package ride.payment

data class InRidePaymentBadge(
    val buttonTextRes: Int? = null,
    val redBadgeRes: Int? = null,
    val greenBadgeRes: Int? = null,
    val price: Long,
    val isLoading: Boolean = false
)
