/*
 * Optional NPS settings: an on/off flag and a delay in milliseconds, switched off in the fallback.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class OptionalNpsConfig(
    val enabled: Boolean,
    val delayTimeMills: Long
) {
    companion object {
        /**
         * The product is 86,400,000 ms, and the L suffixes keep it a Long.
         */
        private const val defaultDelayTimeMills = 24L * 60L * 60L * 1000L // 24 Hours

        val default = OptionalNpsConfig(
            enabled = false,
            delayTimeMills = defaultDelayTimeMills
        )
    }
}
