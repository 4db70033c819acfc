/*
 * Pairs a ride id with its payment status and optional text.
 */
package app.payment.wallet

data class PendingPayment(val rideId: String, val state: PaymentStatus2, val text: String?)
