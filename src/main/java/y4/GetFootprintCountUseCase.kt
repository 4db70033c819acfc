/*
 * Emits the in-ride footprint count from each app config, or null when the config or any nested
 * section is absent.
 */
package y4

import app.repository.AppConfigRepository as ApplicationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

open class GetFootprintCountUseCase(
    private val applicationRepository: ApplicationRepository,
) {
    open fun execute(): Flow<Int?> = applicationRepository.appConfigFlow.map { appConfig ->
        appConfig?.crowdsourcing?.gallaRoConfig?.footprintCount
    }
}
