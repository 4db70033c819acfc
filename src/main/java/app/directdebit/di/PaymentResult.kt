/*
 * Holds a payment outcome: whether it succeeded, plus an optional message.
 */
package app.directdebit.di

data class PaymentResult(
    val isSuccess: Boolean,
    val message: String?
)
