/*
 * Holds one enable flag, and the companion default instance has it switched on.
 */
package taxi.tap30.passenger.domain.entity

data class InterCityConfig(
    val enable: Boolean
) {
    companion object {
        val default = InterCityConfig(enable = true)
    }
}
