/*
 * Converts the JSON settings into the domain config and renames enable to enabled.
 */
package taxi.tap30.api.appconfig

import taxi.tap30.passenger.domain.entity.appconfig.BlockerDestinationSuggestionConfig

fun BlockerDestinationSuggestionConfigDto.toBlockerDestinationSuggestionConfig() =
    BlockerDestinationSuggestionConfig(
        enabled = enable,
        apiTimeoutMs = apiTimeoutMs ?: 500
)
