/*
 * Passes a static resource to the repository's update call and returns its Result without changing
 * anything.
 */
package staticresource

import app.repository.AppConfigRepository
import app.resource.StaticResource

open class UpdateStaticResourceUseCase(
    private val applicationRepository: AppConfigRepository,
) {
    open suspend fun execute(staticResource: StaticResource): Result<Unit> {
        return applicationRepository.updateStaticResource(
            staticResource = staticResource,
        )
    }
}
