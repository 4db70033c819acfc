/*
 * Payload for a coupon that was entered or removed, optionally with its checkout.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only coupon is required; checkout and customProperties default to null.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.CouponEnteredRemovedPayload")
data class CouponEnteredRemovedPayload(
    val coupon: Coupon,
    val checkout: Checkout? = null,
    val customProperties: JsonObject? = null,
) : Payload2
