/*
 * Settings for frictionless pickup: an on/off flag, a suggestion stickiness threshold and a
 * call-to-action hiding flag, with a fallback whose threshold is 50.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class FrictionlessPickupConfig(
    val enable: Boolean,
    val suggestionStickinessThreshold: Int,
    val hideCallToAction: Boolean
)
{
    companion object {
        private const val DEFAULT_SUGGESTION_STICKINESS_THRESHOLD: Int = 50

        /**
         * Fallback turns off both the feature and the call-to-action hiding.
         */
        val default: FrictionlessPickupConfig = FrictionlessPickupConfig(
            enable = false,
            suggestionStickinessThreshold = DEFAULT_SUGGESTION_STICKINESS_THRESHOLD,
            hideCallToAction = false
        )
    }
}
