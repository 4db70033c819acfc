package directdebit.credit

/**
 * Outcome of a credit payment: a direct-debit charge completes in place, while an IPG payment
 * yields the gateway address to open (null when the server sent none).
 */
sealed interface PaymentResult {
    data object Completed : PaymentResult

    data class Success(val url: String?) : PaymentResult
}
