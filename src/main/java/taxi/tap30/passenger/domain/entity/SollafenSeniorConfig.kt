/*
 * Pairs an enable flag with a URL string.
 */
package taxi.tap30.passenger.domain.entity

data class SollafenSeniorConfig(
    val enable: Boolean,
    val url: String
) {
    companion object {
        /**
         * Disabled instance with an empty url.
         */
        val default = SollafenSeniorConfig(
            enable = false,
            url = ""
        )
    }
}
