package app.superappsearch.usecase

import app.state4.AppConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppSearchConfig

class GetSuperAppSearchConfigUseCase(
    private val appRepository: AppConfigRepository
) {
    fun execute(): Flow<SuperAppSearchConfig> {
        // A null app config maps to SuperAppSearchConfig.default, so every emission carries a usable
        // config.
        return appRepository.appConfigFlow()
            .map { it?.zaldeNor ?: SuperAppSearchConfig.default }
    }
}
