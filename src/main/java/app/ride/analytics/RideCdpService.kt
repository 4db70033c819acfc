/*
 * Describes one offered ride service, with its price and discount, for CDP analytics events.
 */
package app.ride.analytics

data class RideCdpService(
    val serviceKey: String,
    val title: String? = null,
    val categoryKey: String? = null,
    val price: Long,
    val discount: Long = 0L,
    val position: Int? = null,
)
