/*
 * Single enable flag for the arriving-soon popup; default is enabled.
 */
package taxi.tap30.passenger.domain.entity

data class ArrivingSoonPopupConfig(
    val enable: Boolean,
) {
    companion object {
        val default = ArrivingSoonPopupConfig(enable = true)
    }
}
