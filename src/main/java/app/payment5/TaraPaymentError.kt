/*
 * Error value holding an optional type string and a required message.
 */
package app.payment5

data class TaraPaymentError(
    val type: String?, val message: String
)
