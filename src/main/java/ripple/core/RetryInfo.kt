/*
 * Immutable pair of a retry attempt number and its delay.
 */
package ripple.core

public data class RetryInfo(
    val attempt: Int,
    val delay: Long,
)
