/*
 * Fast-path switch with a token expiry threshold and token type; the default is disabled.
 */
package taxi.tap30.passenger.domain.entity

data class FastPathConfig(
    val enable: Boolean,
    // Threshold in milliseconds
    val tokenExpiryThresholdMs: Long = THRESHOLD_MS,
    val tokenType: TokenType = TokenType.ACCESS
) {
    companion object {
        /**
         * 60 × 60 × 1000 = 3,600,000 ms, which is one hour.
         */
        const val THRESHOLD_MS = 60L * 60L * 1000L
        val default = FastPathConfig(false)
    }
}
