package app.feature.findingdriver

import androidx.lifecycle.viewModelScope
import app.android.ext.orFalse
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.favorites3.FetchListUseCase
import app.architecture.StatefulFlowViewModel
import finding.guide.OriginPinStateUseCase
import findingdriver.ui.model.PinState
import findingdriver.ui.model.toFindingDriverOriginPinStateUiModel
import kotlinx.coroutines.launch
import taxi.tap30.Favorite

class FindingDriverLocationPinsViewModel(
    private val getFindingDriverOriginPinStateUseCase: OriginPinStateUseCase,
    private val getFavoriteListUseCase: FetchListUseCase<Favorite>,
    getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<FindingDriverLocationPinsViewModel.State>(
    State(
        isFavBoostEnable = getAppConfigUseCase.execute().value?.favBoost?.enable.orFalse()
    ),
    coroutineDispatcherProvider
) {

    data class State(
        val isFavBoostEnable: Boolean,
        val origin: PinState? = null
    )

    /**
     * Runs after the base constructor has stored the initial State, so currentState already holds
     * the config flag.
     */
    init {
        observeOriginPinState()
        fetchFavorites()
    }

    fun fetchFavorites() {
        viewModelScope.launch(context = ioDispatcher()) {
            runCatching {
                // Skips fetching when a list value already exists, so repeated calls do not
                // refetch.
                getFavoriteListUseCase.execute(
                    useCache = true,
                    coroutineScope = viewModelScope
                )
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun observeOriginPinState() {
        // The flag is read once at construction, so a later config change neither starts nor stops
        // this observation.
        if (!currentState.isFavBoostEnable) return
        viewModelScope.launch(context = ioDispatcher()) {
            runCatching {
                // Collection lasts as long as the flow; any exception ends it, since nothing
                // relaunches observation.
                getFindingDriverOriginPinStateUseCase.execute().collect { state ->
                    applyState {
                        copy(
                            origin = state.toFindingDriverOriginPinStateUiModel()
                        )
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

}
