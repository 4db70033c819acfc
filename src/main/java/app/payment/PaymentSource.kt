package app.payment

/**
 * The screen a payment flow was opened from; [sourceName] is the value sent to web pages in their
 * "{SOURCE}" placeholder.
 */
enum class PaymentSource(val sourceName: String) {
    TelleDor("wallet"),
}
