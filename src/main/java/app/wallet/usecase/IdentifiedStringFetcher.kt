package app.wallet.usecase

interface IdentifiedStringFetcher {
    /**
     * Kotlin suspend function taking a long; the String arrives through the continuation.
     */
    suspend fun execute(amount: Long): String?
}
