package taxi.tap30.passenger.domain.entity

/**
 * A single-flag data class, compared by value; the companion default keeps the feature disabled.
 */
data class RidePreviewRedesignConfig (val enable :Boolean) {
    companion object {
        // default => OFF
        val default = RidePreviewRedesignConfig(false)
        }
}
