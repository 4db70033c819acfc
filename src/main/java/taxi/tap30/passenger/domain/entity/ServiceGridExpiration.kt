/*
 * Pairs an enable flag with a time value, and default has the flag off.
 */
package taxi.tap30.passenger.domain.entity

data class ServiceGridExpiration(
    val enable: Boolean,
    val time: Long,
) {
    companion object {
        val default = ServiceGridExpiration(
            enable = false,
            time = 900000L
        )
    }
}
