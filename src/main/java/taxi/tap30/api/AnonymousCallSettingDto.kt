/*
 * Three independent anonymous-call flags, each bound by Gson to its same-named JSON key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class AnonymousCallSettingDto(
    @b_2("enabled")
    val enabled: Boolean,
    @b_2("activated")
    val activated: Boolean,
    @b_2("available")
    val available: Boolean
)
