package app.superappsearch.usecase

import app.state4.AppConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles

class IsSuperAppSearchEnabledUseCase(
    private val appRepository: AppConfigRepository
) {
    fun execute(): Flow<Boolean> {
        return appRepository.appConfigFlow()
            .map { config ->
                val isRemoteEnabled = config?.zaldeNor?.enable ?: false

                // Both gates must pass: the remote flag, which counts as false when config or
                // zaldeNor is null, and the local toggle. The toggle is read only on config
                // emissions.
                isRemoteEnabled && FeatureToggles.isFeatureEnabled(FeatureToggle.ZaldeNor)
            }
    }
}
