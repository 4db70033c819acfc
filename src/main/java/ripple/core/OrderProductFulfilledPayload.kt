/*
 * Serializable event payload that pairs one order with one product, plus an optional free-form
 * JSON object of custom properties.
 */
package ripple.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

@Serializable
public data class OrderProductFulfilledPayload(
  public val order: Order,
  public val product: Product,
  public val customProperties: k0_2? = null,
) : EventPayload
