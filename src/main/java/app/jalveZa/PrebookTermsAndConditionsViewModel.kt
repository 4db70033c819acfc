/*
 * Drives a prebook terms-and-conditions screen: on creation it loads the prebook configuration on
 * the IO dispatcher into State, whose derived terms UI model stays null until a config arrives.
 * Submitting sends the prebook request through executeLoadable, copies each resource step into
 * State, and clears the selected prebook time once the request loads. A failed config load is only
 * printed, so the config stays null.
 */
package app.jalveZa

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.extensions.executeLoadable
import app.resource.Idle
import app.resource.Resource
import ridepreview.PreBookConfig
import app.architecture.StatefulFlowViewModel
import app.ui.preview.toPrebookTermsAndConditionsUiModel
import kotlinx.coroutines.launch
import ridepreview.usecase.GetPreBookConfigUseCase as GetPrebookConfigUseCase
import ridepreview.usecase.RequestPrebookRideUseCase
import ridepreview.usecase.SetPrebookSelectedDateUseCase as SetPrebookTimeUseCase
import app.extensions.execute

class PrebookTermsAndConditionsViewModel(
    private val getPrebookConfigUseCase: GetPrebookConfigUseCase,
    private val requestPrebookRideUseCase: RequestPrebookRideUseCase,
    private val setPrebookTimeUseCase: SetPrebookTimeUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<PrebookTermsAndConditionsViewModel.State>(
    initialState = PrebookTermsAndConditionsViewModel.State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    data class State(
        val prebookConfig: PreBookConfig? = null,
        val prebookRequest: Resource<Unit> = Idle
    ) {
        /**
         * A body property, so it is recomputed for each copied State and is left out of equals,
         * hashCode and copy.
         */
        val prebookTermsAndConditions = prebookConfig
            ?.termsAndConditions
            ?.toPrebookTermsAndConditionsUiModel()
    }

    init {
        getPrebookConfig()
    }

    fun getPrebookConfig() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                applyState { copy(prebookConfig = getPrebookConfigUseCase.execute()) }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun onSubmitClick() {
        // The current request resource is passed in first, and every emitted resource replaces
        // prebookRequest.
        executeLoadable(
            currentState.prebookRequest,
            task = requestPrebookRideUseCase::execute,
            onAction = { resource ->
                applyState { copy(prebookRequest = resource) }
                // Once the prebook request has loaded, clear the selected prebook time
                resource.onLoad { setPrebookTimeUseCase.execute(null) }
            }
        )
    }
}
