/*
 * Fetches static resources through the repository and returns its Result unchanged, storing
 * nothing itself.
 */
package staticresource

import app.repository.AppConfigRepository
import app.resource.StaticResource

open class FetchStaticResourceUseCase(
    private val applicationRepository: AppConfigRepository,
) {
    open suspend fun execute(): Result<StaticResource> {
        return applicationRepository.fetchStaticResources()
    }
}
