/*
 * Holds a single enable flag for a message, and its companion default is enabled.
 */
package taxi.tap30.passenger.domain.entity

data class SuperAppMessage(
    val enable: Boolean
) {

    companion object {

        val default: SuperAppMessage = SuperAppMessage(enable = true)
    }

}
