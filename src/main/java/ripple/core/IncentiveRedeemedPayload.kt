/*
 * Serializable payload recording an incentive redemption, with optional redeemer id, title and
 * arbitrary JSON properties.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

/**
 * The fixed SerialName keeps the serialized type name independent of this Kotlin package and class
 * name.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.IncentiveRedeemedPayload")
data class IncentiveRedeemedPayload(
    val incentive: Incentive,
    val redeemerId: String? = null,
    val redeemerTitle: String? = null,
    val customProperties: k0_2? = null,
) : Payload2
