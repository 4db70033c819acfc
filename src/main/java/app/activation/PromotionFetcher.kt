package app.activation

import app.activation.ActivationResponse

interface PromotionFetcher {
    /**
     * Suspending call; the ActivationResponse arrives through the continuation.
     */
    suspend fun execute(): ActivationResponse
}
