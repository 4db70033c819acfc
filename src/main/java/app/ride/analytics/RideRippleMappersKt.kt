/*
 * Maps ride data and service offers onto Ripple analytics types. Ride orders and products reuse
 * the service mapper, the shipping builder and toRippleMoney, so they share one category and one
 * currency.
 */
package app.ride.analytics

import app.events.haversine
import kotlinx.serialization.json.JsonObject
import ripple.core.Address2
import ripple.core.Category
import ripple.core.CheckoutOrder
import ripple.core.GeoLocation
import ripple.core.Money
import ripple.core.Order
import ripple.core.PayloadConverter
import ripple.core.Product
import ripple.core.Shipping
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride

const val RIDE_CATEGORY = "ride"

const val RIDE_CURRENCY = "IRT"

const val RIDE_SERVICES_LIST_ID = "ride_services"

fun rideCheckoutOrder(
    cartId: String,
    products: List<Product>,
    totalPrice: Long,
    discount: Long = 0L,
    shipping: Shipping? = null,
): CheckoutOrder {
    // grandTotal adds the discount back onto totalPrice: a total of 100000 with a discount of
    // 20000 gives 120000, while cartValue stays 100000.
    return CheckoutOrder(
        items = products,
        cartValue = totalPrice.toRippleMoney(),
        cartId = cartId,
        discount = discount.toRippleMoney(),
        grandTotal = totalPrice.plus(discount).toRippleMoney(),
        shipping = shipping,
    )
}

fun rideShipping(
    serviceKey: String,
    amount: Long,
    origin: Place?,
    destination: Place?,
): Shipping? {
    // Without a destination no shipping is reported, while a missing origin only leaves origin
    // null.
    val destination = destination ?: return null
    return Shipping(
        price = amount.toRippleMoney(),
        method = serviceKey,
        destination = destination.toRippleAddress(),
        origin = origin?.toRippleAddress(),
    )
}

fun Place.toRippleAddress(): Address2 {
    // A blank address falls back to the short address.
    val title = address.ifBlank { shortAddress }
    return Address2(
        title = title,
        details = "",
        geoLocation = GeoLocation(location.latitude, location.longitude),
    )
}

fun Long.toRippleMoney(): Money = Money(amount = toDouble(), currency = RIDE_CURRENCY)

/**
 * The payment method is sent in lowercase, and shipping uses the last destination, so a ride
 * without destinations has no shipping.
 */
fun Ride.toRippleOrder(cartId: String?): Order = Order(
    id = id.id,
    items = listOf(toRippleProduct()),
    cartValue = passengerShare.toRippleMoney(),
    cartId = cartId,
    discount = discountAmount.toRippleMoney(),
    grandTotal = passengerShare.plus(discountAmount).toRippleMoney(),
    shipping = rideShipping(
        serviceKey = serviceKey,
        amount = passengerShare,
        origin = origin,
        destination = destinations.lastOrNull(),
    ),
    paymentMethod = paymentMethod.name.lowercase(),
)

/**
 * Goes through the service mapper with no title or position, so the product has no title or index.
 */
fun Ride.toRippleProduct(): Product = RideCdpService(
    serviceKey = serviceKey,
    title = null,
    categoryKey = RIDE_CATEGORY,
    price = passengerShare,
    discount = discountAmount,
).toRippleProduct()

fun Ride.distanceInKilometers(): Double? {
    val destination = destinations.lastOrNull() ?: return null
    // Divides by 1000, so a haversine result of 2500 gives 2.5; the result is null when the ride
    // has no destination.
    return haversine(origin.location, destination.location).div(1000.0)
}

fun RideCdpService.toRippleProduct(): Product {
    // Discount is left out unless it is positive, and position becomes a Double index.
    return Product(
        key = serviceKey,
        price = price.toRippleMoney(),
        title = title,
        category = Category(RIDE_CATEGORY),
        discount = discount.takeIf { it > 0L }?.toRippleMoney(),
        index = position?.toDouble(),
        customProperties = customPropertiesOf("serviceType" to RIDE_CATEGORY),
    )
}

fun customPropertiesOf(vararg properties: Pair<String, Any?>): JsonObject? {
    // Null values are dropped, and if none remain the function returns null instead of an empty
    // object.
    val values = properties.mapNotNull { (key, value) -> value?.let { key to it } }
        .toMap()
        .ifEmpty { return null }
    return PayloadConverter.toJsonObject(values)
}
