/*
 * Groups three optional batching settings, each defaulting to null when omitted.
 */
package ripple.core

public data class BatchOptions @JvmOverloads constructor(
  public val interval: Long? = null,
  public val size: Int? = null,
  public val maxPayloadSize: Long? = null,
)
