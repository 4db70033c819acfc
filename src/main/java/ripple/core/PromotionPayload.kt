/*
 * Serializable OrderPayload carrying a required promotionId, with an optional title and custom
 * JSON properties.
 */
package ripple.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

@Serializable
public data class PromotionPayload(
    public val promotionId: String,
    public val promotionTitle: String? = null,
    public val customProperties: k0_2? = null,
) : OrderPayload
