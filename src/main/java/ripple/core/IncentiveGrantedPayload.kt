/*
 * Serializable record of a granted incentive, optionally tagged with the id and title of its
 * source.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

/**
 * Fields defaulting to null may be left out of decoded JSON; the SerialName string is this type's
 * serialized name.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.IncentiveGrantedPayload")
data class IncentiveGrantedPayload(
    val incentive: Incentive,
    val sourceId: String? = null,
    val sourceTitle: String? = null,
    val customProperties: k0_2? = null,
): Payload2
