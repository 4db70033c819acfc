/*
 * Single enable flag for automatic app updates; default is enabled.
 */
package taxi.tap30.passenger.domain.entity

data class AutoAppUpdate(
    val enable: Boolean,
) {
    companion object {
        val default = AutoAppUpdate(enable = true)
    }
}
