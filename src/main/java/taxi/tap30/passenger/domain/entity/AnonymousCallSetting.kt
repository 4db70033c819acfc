package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

/**
 * Represents anonymous call settings.
 * @param enabled Determine whether feature is enabled or not?
 * @param activated Determine whether you already activated this feature or not?
 * @param available Determine whether this feature is available or not?
 */
data class AnonymousCallSetting(
    @b_2("enabled") val enabled: Boolean,
    @b_2("activated") val activated: Boolean,
    @b_2("available") val available: Boolean
): Serializable
