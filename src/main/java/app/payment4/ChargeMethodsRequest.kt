/*
 * Request body that carries a charge amount as a Long.
 */
package app.payment4

data class ChargeMethodsRequest(
    val amount: Long,
)
