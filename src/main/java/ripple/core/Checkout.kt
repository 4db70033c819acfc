package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A checkout step: the order so far and the step's status (an empty status at the top of the funnel).
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.Checkout")
data class Checkout(
    val order: CheckoutOrder,
    val status: String? = null,
) : Payload2
