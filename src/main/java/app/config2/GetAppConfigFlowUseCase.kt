/*
 * Exposes the repository's config StateFlow through RequestExecutor, so readers like the gRPC
 * lookup can take its current, possibly null, value.
 */
package app.config2

import app.api.request.RequestExecutor
import app.config3.AppConfig as AppConfig2
import app.repository.AppConfigRepository
import kotlinx.coroutines.flow.StateFlow

open class GetAppConfigFlowUseCase constructor(private val applicationRepository: AppConfigRepository)
    : RequestExecutor {
    override fun execute(): StateFlow<AppConfig2?> {
        return applicationRepository.appConfigFlow
    }
}
