/*
 * Serializable event payload for an incentive's id, type and reward; title and JSON properties
 * default to null when absent.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

@Serializable
@SerialName("cab.sollafen.ripple.core.Incentive")
data class Incentive(
    val incentiveId: String,
    val type: String,
    val reward: Reward,
    val incentiveTitle: String? = null,
    val customProperties: k0_2? = null) : EventPayload
