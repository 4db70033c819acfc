/*
 * Serializable Payload2 recording an applied Referral2 with optional flow text and free-form JSON
 * properties.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cab.sollafen.ripple.core.ReferralAppliedPayload")
data class ReferralAppliedPayload(
    val referral: Referral2,
    val flow: String? = null,
    val customProperties: kotlinx.serialization.json.JsonObject? = null,
) : Payload2
