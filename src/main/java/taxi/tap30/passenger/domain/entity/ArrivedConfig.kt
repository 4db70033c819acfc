/*
 * Sets the delay before the waiting-time suggestion starts, which defaults to 60.
 */
package taxi.tap30.passenger.domain.entity

data class ArrivedConfig(val waitingTimeSuggestionStartDelay: Int) {
    companion object {
        val default = ArrivedConfig(
            waitingTimeSuggestionStartDelay = 60
        )
    }
}
