/*
 * Suspend-style contract: two strings in, completes with Unit through the continuation.
 */
package domain.usecase

import kotlin.Unit

interface TwoArgUseCase<A, B, R> {
    suspend fun execute(requestId: A, rideId: B): R
}
