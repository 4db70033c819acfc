/*
 * Pairs an event count with a batch count; unlike the payloads, this is not serializable.
 */
package ripple.core

public data class FlushInfo(
    public val eventCount: Int,
    public val batchCount: Int,
)
