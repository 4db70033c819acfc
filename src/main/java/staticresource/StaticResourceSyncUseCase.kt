/*
 * Fetches static resources and, when the fetch succeeds, stores them through the update use case
 * before returning the fetch result.
 */
package staticresource

import app.resource.StaticResource

open class StaticResourceSyncUseCase(
    private val fetchStaticResourceUseCase: FetchStaticResourceUseCase,
    private val updateStaticResourceUseCase: UpdateStaticResourceUseCase,
) {
    open suspend fun execute(): Result<StaticResource> {
        val fetchResult = fetchStaticResourceUseCase.execute()
        // getOrNull yields null on failure, so a failed fetch skips the update.
        val staticResource = fetchResult.getOrNull()
        if (staticResource != null) {
            // The update's Result is not checked, so callers see only the fetch outcome.
            updateStaticResourceUseCase.execute(staticResource)
        }
        return fetchResult
    }
}
