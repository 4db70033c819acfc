/*
 * Wraps one on/off flag for the single-map setting, with a default of off.
 */
package taxi.tap30.passenger.domain.entity

data class SingleMapConfig(val enable: Boolean) {
    companion object {
        /**
         * Shared fallback instance with enable set to false.
         */
        val default = SingleMapConfig(false)
    }
}
