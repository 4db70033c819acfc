/*
 * Serializable Payload recording a shared referral and the optional medium it was shared through.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

@Serializable
@SerialName("cab.sollafen.ripple.core.ReferralSharedPayload")
data class ReferralSharedPayload(
    val referral: Referral2,
    val medium: String? = null,
    val customProperties: k0_2? = null,
) : Payload
