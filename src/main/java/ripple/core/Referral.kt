/*
 * Serializable referral payload: a required code, with an optional referrer id and JSON
 * properties.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Serialized under the explicit name below rather than the class's own name.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.Referral")
public data class Referral(
    public val referralCode: String,
    public val referrerId: String? = null,
    public val customProperties: JsonObject? = null,
) : Payload2
