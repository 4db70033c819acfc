package app.wallet.usecase

import payment2.PaymentStatus

interface LatestStatusFetcher {
    /**
     * Kotlin suspend function: the status arrives through the continuation, or the suspension
     * marker is returned.
     */
    suspend fun execute(): PaymentStatus?
}
