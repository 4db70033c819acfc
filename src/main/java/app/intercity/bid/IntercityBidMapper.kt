/*
 * Maps an intercity bid into its UI model. toUIModel formats the price through formatPrice,
 * derives a review window and ETA text, and converts each tag with the tag mapper. Price scaling
 * depends on a feature toggle that is read on each call.
 */
package app.intercity.bid

import app.android.ext.toLocaleDigits
import app.android.ext.toPersianDigits
import app.intercity.bid2.IntercityBid
import app.intercity.bid2.IntercityBidTag
import app.architecture.StringResource
import app.architecture.StringResource.ResStringResource
import compose.extension.toComposeColorOrNull
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.core.compose.R
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.core.R as CoreR

private fun formatPrice(bid: IntercityBid): Pair<String, StringResource> {
    var price = bid.price
    var postfix: StringResource = ResStringResource(R.string.toman_price_postfix)
    // With the toggle on, prices of 4 to 9 digits are divided by 1000 and get the thousand-toman
    // postfix, so 125000 shows as 125. Shorter or longer prices keep the toman postfix.
    if (FeatureToggles.isFeatureEnabled(FeatureToggle.TorvaVexHezar)) {
        val digitCount = bid.price.toString().length
        when (digitCount) {
            in 4..<7 -> {
                price /= 1000L
                postfix = ResStringResource(CoreR.string.hezar_toman_price_postfix)
            }

            in 7..<10 -> {
                price /= 1000L
                postfix = ResStringResource(CoreR.string.hezar_toman_price_postfix)
            }
        }
    }
    return price.toPersianDigits(true) to postfix
}

fun IntercityBid.toUIModel(): IntercityBidUIModel {
    // The first element is the digit string, and the second is the postfix resource, which is
    // passed on as currency.
    val (price, priceText) = formatPrice(this)
    // A received time that is not positive falls back to now.
    val proposalStartedAt = receivedAtMillis.takeIf { it > 0L } ?: TimeEpoch.now().value
    var reviewingTime = expirationTimeMillis - proposalStartedAt
    // Floored at 1, so the window stays positive even when expiry has passed. For example, expiry
    // 60000 after start gives 60000, and expiry before start gives 1.
    reviewingTime = reviewingTime.coerceAtLeast(1L)
    // Both ETA strings use whole minutes floored at 1, so 30 seconds shows as 1 and 150 seconds
    // shows as 2.
    return IntercityBidUIModel(
        bidId = bidId,
        driverProfilePictureUrl = driver.profilePictureUrl,
        driverNps = driver.nps,
        proposalTitle = proposal.title,
        proposalDescription = proposal.description,
        price = price,
        currency = priceText,
        priceDiffPercentage = ResStringResource(
            CoreR.string.intercity_bid_price_diff_percentage,
            persistentListOf(priceDiffPercentage.toLocaleDigits()),
        ),
        etaTitle = ResStringResource(
            CoreR.string.intercity_bid_eta_minutes_to_origin,
            persistentListOf(
                (etaSeconds / 60)
                    .coerceAtLeast(1)
                    .toLocaleDigits(),
            ),
        ),
        etaMinute = ResStringResource(
            CoreR.string.intercity_bid_eta_minutes,
            persistentListOf(
                (etaSeconds / 60)
                    .coerceAtLeast(1)
                    .toLocaleDigits(),
            ),
        ),
        vehicleModel = driver.vehicleModel,
        tags = tags.map(IntercityBidTag::toUIModel),
        proposalStartedAt = proposalStartedAt,
        reviewingTime = reviewingTime,
    )
}

/**
 * Null color strings stay null.
 */
fun IntercityBidTag.toUIModel(): IntercityBidTagUIModel {
    return IntercityBidTagUIModel(
        key = key,
        text = text,
        iconUrl = icon,
        textColor = textColor?.toComposeColorOrNull(),
        backgroundColor = backgroundColor?.toComposeColorOrNull(),
    )
}
