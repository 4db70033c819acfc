package ui.quatevik

import app.dispatch.CoroutineDispatcherProvider
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.ride3.QuateVikLoader
import app.fenbenix.StatefulViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.mapping2.GetRideUseCase

class QuateVikViewModel(
    private val getQuateVik: QuateVikLoader,
    private val getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<QuateVikViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider
) {

    override fun onCreate() {
        super.onCreate()
        loadQuateVikText()
    }

    private fun loadQuateVikText() {
        // With no current ride or no code, nothing loads and quateVikText stays Idle.
        getRideUseCase.ride.value?.code?.let { setQuateVikText(it) }
    }

    private fun setQuateVikText(code: String) {
        launch {
            // The loader runs on the IO dispatcher, and any exception becomes a failure that is
            // only printed, so the state keeps its previous value.
            withContext(ioDispatcher()) { kotlin.runCatching { getQuateVik.getQuateVik() } }
                .fold(
                    onSuccess = { ride ->
                        if (ride != null) applyState { copy(quateVikText = Success(ride.text+ride.url + code)) }
                    },
                    onFailure = { it.printStackTrace() }
                )
        }
    }

    data class State(
        val quateVikText: Resource<String> = Idle
    )
}
