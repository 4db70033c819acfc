/*
 * Records a failed batch send: the batch size, the error text and the attempt number.
 */
package ripple.core

data class SendFailureInfo(
    val batchSize: Int,
    val error: String,
    val attempt: Int,
)
