/*
 * Carries everything one bid shows on screen, with text kept as string resources.
 */
package app.intercity.bid

import app.architecture.StringResource

/**
 * price holds digits only, and its unit postfix is in currency. reviewingTime is at least 1.
 */
data class IntercityBidUIModel(
    val bidId: String,
    val driverProfilePictureUrl: String,
    val driverNps: Float,
    val proposalTitle: String,
    val proposalDescription: String,
    val price: String,
    val currency: StringResource,
    val priceDiffPercentage: StringResource,
    val etaTitle: StringResource,
    val etaMinute: StringResource,
    val vehicleModel: String,
    val tags: List<IntercityBidTagUIModel>,
    val proposalStartedAt: Long,
    val reviewingTime: Long,
)
