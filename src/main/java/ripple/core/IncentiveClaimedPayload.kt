/*
 * Payload for a claimed incentive, with optional custom properties.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * customProperties holds extra JSON fields as a JsonObject.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.IncentiveClaimedPayload")
data class IncentiveClaimedPayload(
    val incentive: Incentive,
    val customProperties: JsonObject? = null,
) : Payload2
