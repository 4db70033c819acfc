/*
 * Pairs a ride id with its discount amount, with an explicit string form.
 */
package ride.ui.model

data class RideDiscount(
    val rideId: String,
    val discountAmount: Long
) {
    override fun toString(): String {
        return "RideDiscount(" +
            "rideId=$rideId, " +
            "discountAmount=$discountAmount" +
            ")"
    }
}
