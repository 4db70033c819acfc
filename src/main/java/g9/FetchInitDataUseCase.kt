/*
 * Runs the static-resource sync and the app-config sync at the same time and merges their outcomes
 * into one Result<Unit>. It succeeds only when both return success.
 */
package g9

import app.config2.SyncAppConfigUseCase
import staticresource.StaticResourceSyncUseCase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

open class FetchInitDataUseCase(
    private val fetchAndSaveAppConfigUseCase: SyncAppConfigUseCase,
    private val fetchAndSaveStaticResourceUseCase: StaticResourceSyncUseCase
) {
    open suspend fun execute(): Result<Unit> {
        // If either execute throws instead of returning a failure, coroutineScope cancels the
        // other request and rethrows, so execute throws rather than returning Result.failure.
        return coroutineScope {
            val initDataRequests = listOf<Deferred<Result<*>>>(
                async { fetchAndSaveStaticResourceUseCase.execute() },
                async { fetchAndSaveAppConfigUseCase.execute() },
            )
            // Any failed request makes the whole init fail.
            initDataRequests.awaitAll().firstOrNull { it.isFailure }?.let {
                Result.failure<Unit>(Exception())
            } ?: Result.success(Unit)
        }
    }
}
