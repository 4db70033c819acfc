/*
 * Serializes token refreshes so that each generation value leads to at most one call of the
 * refresh use case. Callers pass the token that failed and the generation they read before
 * sending. Under the mutex, refresh first reuses a stored token that already differs from the
 * failed one. It then refuses if a refresh has finished since the request started; otherwise it
 * runs the use case. generation grows by one after every attempt, whether it succeeded or not.
 */
package network

import app.auth.usecase.GetUserAccessTokenUseCase
import app.auth.usecase.RefreshAccessTokenUseCase
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

class TokenRefreshCoordinator(
    private val getUserAccessTokenUseCase: GetUserAccessTokenUseCase,
    private val fetchNewAccessTokenUseCase: RefreshAccessTokenUseCase,
) {
    private val refreshMutex = Mutex()
    private val generationCounter = AtomicLong()

    val generation: Long
        get() = generationCounter.get()

    suspend fun refresh(
        failedToken: String?,
        requestGeneration: Long
    ): String? {
        // Example: two requests send token A at generation 0 and both get 401. The first enters,
        // finds A, refreshes to B, sets generation 1 and returns B. The second then finds B, which
        // differs from A, and returns B without refreshing.
        return refreshMutex.withLock {
            currentCoroutineContext().ensureActive()

            val currentToken = getUserAccessTokenUseCase.execute()
            if (!currentToken.isNullOrBlank() && currentToken != failedToken) {
                return@withLock currentToken
            }

            // This is reached when no usable new token is stored even though a refresh ran after
            // this request began, meaning that refresh failed; returning null avoids a second
            // attempt.
            if (requestGeneration != generation) {
                return@withLock null
            }

            val refreshedToken = try {
                fetchNewAccessTokenUseCase.execute()
                // The store is read back after refreshing; a blank value or the same failed token
                // counts as failure.
                getUserAccessTokenUseCase.execute()
                    ?.takeUnless { it.isBlank() || it == failedToken }
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (_: Exception) {
                currentCoroutineContext().ensureActive()
                null
            }

            currentCoroutineContext().ensureActive()
            // The counter is bumped even when refreshedToken is null, so requests already in
            // flight with the old generation get null instead of retrying.
            generationCounter.incrementAndGet()
            refreshedToken
        }
    }
}
