/*
 * Error sink for the payment flow, which only prints the stack trace.
 */
package app.finding.ui

fun PaymentErrorHandler(t: Throwable) {
    t.printStackTrace()
}
