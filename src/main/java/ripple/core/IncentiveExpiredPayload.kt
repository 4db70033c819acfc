/*
 * Event payload reporting that an Incentive expired, wrapping that incentive with optional custom
 * properties.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The SerialName string identifies this class when it is serialized polymorphically, so it must
 * stay stable for stored data to decode.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.IncentiveExpiredPayload")
data class IncentiveExpiredPayload(
    val incentive: Incentive,
    val customProperties: JsonObject? = null,
) : EventPayload
