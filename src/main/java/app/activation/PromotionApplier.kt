package app.activation

import app.activation.ActivationResponse

interface PromotionApplier {
    /**
     * Suspending call taking two strings; the ActivationResponse arrives through the continuation.
     */
    suspend fun execute(code: String, method: String): ActivationResponse
}
