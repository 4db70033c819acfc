/*
 * Serializable OrderPayload for a returned product, carrying its order, product, return reason and
 * total returned value.
 */
package ripple.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

/**
 * Fields with null defaults, refundMethod and customProperties, may be left out when decoding.
 */
@Serializable
public data class OrderProductReturnedPayload(
    public val order: Order,
    public val product: Product,
    public val reason: String,
    public val refundMethod: String? = null,
    public val totalReturnedValue: Money,
    public val customProperties: k0_2? = null,
) : OrderPayload
