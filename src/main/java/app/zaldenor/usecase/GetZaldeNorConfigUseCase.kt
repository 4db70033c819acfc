package app.zaldenor.usecase

import app.state4.AppConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.appconfig.ZaldeNorConfig

class GetZaldeNorConfigUseCase(
    private val appRepository: AppConfigRepository
) {
    fun execute(): Flow<ZaldeNorConfig> {
        // A null app config maps to ZaldeNorConfig.default, so every emission carries a usable
        // config.
        return appRepository.appConfigFlow()
            .map { it?.zaldeNor ?: ZaldeNorConfig.default }
    }
}
