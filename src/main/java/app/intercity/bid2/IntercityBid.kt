/*
 * Immutable bid record combining driver, proposal, price figures, timing values and tags;
 * generated equality compares all eleven fields.
 */
package app.intercity.bid2

/**
 * Only receivedAtMillis has a default, so leaving it out gives 0L.
 */
data class IntercityBid(
    val bidId: String,
    val requestId: String,
    val driver: IntercityBidDriver,
    val proposal: IntercityElsaRo,
    val etaSeconds: Int,
    val price: Long,
    val discount: Long,
    val priceDiffPercentage: Int,
    val expirationTimeMillis: Long,
    val receivedAtMillis: Long = 0L,
    val tags: List<IntercityBidTag>,
)
