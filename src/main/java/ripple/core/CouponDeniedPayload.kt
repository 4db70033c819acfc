/*
 * Serializable record of a coupon denied during a checkout, with a free-text reason.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

/**
 * Serialized data names this type by the SerialName string; customProperties may be absent on
 * decode and becomes null.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.CouponDeniedPayload")
data class CouponDeniedPayload(
    val coupon: Coupon,
    val checkout: Checkout,
    val reason: String,
    val customProperties: k0_2? = null,
): Payload2
