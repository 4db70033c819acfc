package ui.shareride

import app.dispatch.CoroutineDispatcherProvider
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.ride3.ShareRideLoader
import app.architecture.StatefulViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.mapping2.GetRideUseCase

class ShareRideViewModel(
    private val getShareRide: ShareRideLoader,
    private val getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<ShareRideViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider
) {

    override fun onCreate() {
        super.onCreate()
        loadShareRideText()
    }

    private fun loadShareRideText() {
        // With no current ride or no code, nothing loads and shareRideText stays Idle.
        getRideUseCase.ride.value?.code?.let { setShareRideText(it) }
    }

    private fun setShareRideText(code: String) {
        launch {
            // The loader runs on the IO dispatcher, and any exception becomes a failure that is
            // only printed, so the state keeps its previous value.
            withContext(ioDispatcher()) { kotlin.runCatching { getShareRide.getShareRide() } }
                .fold(
                    onSuccess = { ride ->
                        if (ride != null) applyState { copy(shareRideText = Success(ride.text+ride.url + code)) }
                    },
                    onFailure = { it.printStackTrace() }
                )
        }
    }

    data class State(
        val shareRideText: Resource<String> = Idle
    )
}
