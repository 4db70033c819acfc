/*
 * Nests an AnonymousCallSettingDto under the JSON key "setting".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class AnonymousCallSettingRequestDto(
    @b_2("setting")
    val setting: AnonymousCallSettingDto
)
