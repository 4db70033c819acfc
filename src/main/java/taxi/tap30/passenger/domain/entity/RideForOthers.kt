package taxi.tap30.passenger.domain.entity

data class RideForOthers(
    val enable: Boolean,
    val suggestionRadiusMeters: Int,
    val lateOnboardingNotificationSecondsAfterDriverArrived: Int,
    val maxNumberOfRiders: Int,
    val rfoInsideTorvaVex: Boolean
) {
    companion object {
        /**
         * Built-in values: enabled, 500 m radius, late notice 180 s (three minutes) after arrival,
         * up to five riders.
         */
        val default = RideForOthers(
            enable = true,
            suggestionRadiusMeters = 500,
            lateOnboardingNotificationSecondsAfterDriverArrived = 180,
            maxNumberOfRiders = 5,
            rfoInsideTorvaVex = false,
        )
    }
}
