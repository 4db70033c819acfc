/*
 * Describes one reward in an incentive strip; isReturnRide is not stored but recomputed from
 * incentiveType on each read.
 */
package app.incentive.model

data class IncentiveStripReward(
    val id: String,
    val serviceKey: String,
    val isClaimable: Boolean,
    val description: String,
    val incentiveType: RideVariant
) {
    /**
     * True only for RideVariant.EvraLio; every other incentiveType reads false.
     */
    val isReturnRide: Boolean
        get() = incentiveType == RideVariant.EvraLio

    /**
     * Lists the five constructor fields in declaration order; the derived isReturnRide flag is not
     * included.
     */
    override fun toString(): String {
        return "IncentiveStripReward(id=$id, serviceKey=$serviceKey, isClaimable=$isClaimable, description=$description, incentiveType=$incentiveType)"
    }
}
