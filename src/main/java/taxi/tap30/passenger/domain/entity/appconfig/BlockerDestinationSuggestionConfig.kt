/*
 * Holds the domain config for blocker destination suggestions; its default is disabled.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class BlockerDestinationSuggestionConfig(
    val enabled: Boolean,
    val apiTimeoutMs: Long,
) {
    companion object {
        val default = BlockerDestinationSuggestionConfig(
            enabled = false,
            apiTimeoutMs = 500
        )
    }
}
