/*
 * Builds a checkout-step payload that pairs an empty order with the payment method, carried as the
 * checkout status, and with location properties.
 */
package app.ride.analytics

import ripple.core.Checkout
import ripple.core.CheckoutStepPayload

fun createCheckoutEvent(
    cartId: String,
    paymentMethod: String,
    lat: Double,
    lng: Double,
    source: LocationSource,
): CheckoutStepPayload {
    // The order carries only the cart id, with no products and zero totals.
    val order = rideCheckoutOrder(cartId = cartId, products = emptyList(), totalPrice = 0L)
    val customProperties = customPropertiesOf(
        "method" to source.value,
        "lat" to lat,
        "long" to lng,
    )
    return CheckoutStepPayload(
        checkout = Checkout(order = order, status = paymentMethod),
        customProperties = customProperties,
    )
}
