package app.findingscreen

import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import taxi.tap30.passenger.domain.entity.FindingScreenState

class FindingScreenViewModel(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    /**
     * False when the config, its alneVio section or its state is null, because null never
     * equals NewGame.
     */
    fun isNewGameEnabled() = findingScreenState() == FindingScreenState.NewGame

    private fun findingScreenState(): FindingScreenState? =
        getAppConfigUseCase.execute().value?.alneVio?.state
}
