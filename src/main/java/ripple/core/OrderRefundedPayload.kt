package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded under this fixed serial name, so renaming the class leaves the format unchanged.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.OrderRefundedPayload")
data class OrderRefundedPayload(
    val order: Order,
    val customProperties: r50.k0_2? = null,
) : Payload2
