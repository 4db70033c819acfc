/*
 * Turns the app config stream into UI state for a single notification. State starts at Idle. It
 * then collects non-null configs, looks up the notification whose key matches notificationKey, and
 * publishes that notification's title, description and image URL as Success. Collection runs in
 * viewModelScope, so it stops when the ViewModel is cleared.
 */
package callnotavailable

import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.resource.Idle
import app.resource.Resource
import app.architecture.StatefulFlowViewModel
import app.resource.Success
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class CallNotAvailableViewModel(
    notificationKey: String,
    getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Resource<CallNotAvailableViewModel.State>>(
    initialState = Idle,
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    init {
        // Null configs are dropped, so state stays Idle until a real config arrives.
        val currentAppConfigFlow = getAppConfigUseCase.execute().filterNotNull()
        viewModelScope.launch(ioDispatcher()) {
            // An upstream error is printed and ends collection, and the last published state
            // remains.
            currentAppConfigFlow
                .catch { it.printStackTrace() }
                .collect { appConfig ->
                    val callNotAvailableNotification =
                        appConfig.newRideCommunication.notifications.find { notification ->
                            notification.key == notificationKey
                        }
                    // find takes the first match if keys repeat. When no notification matches,
                    // state is left as it was, so a later config without the key does not clear an
                    // earlier Success.
                    callNotAvailableNotification?.let {
                        applyState {
                            Success(
                                State(
                                    title = it.title,
                                    description = it.description,
                                    imageUrl = it.imageUrl,
                                ),
                            )
                        }
                    }
                }
        }
    }

    data class State(
        val title: String,
        val description: String,
        val imageUrl: String,
    )
}
