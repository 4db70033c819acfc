package app.alnevio

import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.fenbenix.StatefulFlowViewModel
import taxi.tap30.passenger.domain.entity.AlneVioState

class AlneVioViewModel(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    /**
     * False when the config, its alneVio section or its state is null, because null never
     * equals NewGame.
     */
    fun isNewGameEnabled() = alneVioState() == AlneVioState.NewGame

    private fun alneVioState(): AlneVioState? =
        getAppConfigUseCase.execute().value?.alneVio?.state
}
