/*
 * Serializable event payload in which source and medium are required and the other three fields
 * default to null.
 */
package ripple.core

import kotlinx.serialization.Serializable

@Serializable
public data class Campaign(
  public val source: String,
  public val medium: String,
  public val name: String? = null,
  public val term: String? = null,
  public val content: String? = null,
) : EventPayload
