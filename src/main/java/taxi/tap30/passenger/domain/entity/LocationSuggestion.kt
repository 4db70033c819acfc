/*
 * Carries one on/off flag for location suggestions.
 */
package taxi.tap30.passenger.domain.entity

data class LocationSuggestion(val enable: Boolean) {
    companion object {
        /**
         * The fallback value has the flag switched on.
         */
        val default = LocationSuggestion(true)
    }
}
