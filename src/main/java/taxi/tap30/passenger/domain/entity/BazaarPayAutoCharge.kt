/*
 * Holds the list of tiers that an automatic charge can offer.
 */
package taxi.tap30.passenger.domain.entity

data class BazaarPayAutoCharge(
    val transactionTires: List<BazaarPayTier>
)
