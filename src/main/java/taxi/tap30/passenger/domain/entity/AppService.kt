/*
 * Holds one app service entry; title and icon default to zero when omitted.
 */
package taxi.tap30.passenger.domain.entity

data class AppService(
    val title: Int = 0,
    val icon: Int = 0,
    val isPromoted: Boolean,
    val size: ServiceSize,
    val type: AppServiceType
)
