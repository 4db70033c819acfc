package app.usecase

import discount.Discount

import kotlinx.coroutines.flow.Flow

interface UseCase {
    /**
     * Suspending call. The Flow of Discount is delivered through the continuation, not built
     * eagerly.
     */
    suspend fun execute(): Flow<Discount>
}
