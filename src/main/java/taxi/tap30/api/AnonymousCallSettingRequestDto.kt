package taxi.tap30.api

import gd.b_2

/**
 * Holds one whole AnonymousCallSettingDto, so all three flags always travel together.
 */
data class AnonymousCallSettingRequestDto(
    @b_2("setting")
    val setting: AnonymousCallSettingDto
)
