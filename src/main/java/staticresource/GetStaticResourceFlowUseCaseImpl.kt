/*
 * Exposes the repository's static-resource StateFlow directly, so collectors see the repository's
 * current value, including null.
 */
package staticresource

import kotlinx.coroutines.flow.StateFlow
import app.repository.AppConfigRepository
import app.resource.StaticResource
import usecase.GetStaticResourceFlowUseCase

class GetStaticResourceFlowUseCaseImpl(
    val applicationRepository: AppConfigRepository,
) : GetStaticResourceFlowUseCase {
    /**
     * No new flow is built; each call reads the repository's property.
     */
    override fun execute(): StateFlow<StaticResource?> =
        applicationRepository.staticResourceFlow

}
