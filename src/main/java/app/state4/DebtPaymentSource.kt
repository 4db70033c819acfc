package app.state4

interface DebtPaymentSource {
    /**
     * Suspending call: the Object returned is either the String result or the suspension marker.
     */
    suspend fun payDebt(): String
}
