/*
 * Immutable pair of integers, batchSize and status, with data-class equality.
 */
package ripple.core

public data class SendSuccessInfo(public val batchSize: Int, public val status: Int)
