package app.call.model

/**
 * The answer to a secure call request: a number to dial, or a notification saying why not.
 */
sealed class CallAvailability {
    data class Available(val phoneNumber: String) : CallAvailability()

    data class NotAvailable(val notification: SecureCallNotification) : CallAvailability()
}
