/*
 * Keeps the current ride service type in observable State for the edit-destination map and returns
 * the map style on demand. getServiceType and updateServiceType launch a coroutine that copies the
 * use case's value into State; getMapStyle answers synchronously.
 */
package taxi.tap30.passenger.ui.editdestination

import app.dispatch.CoroutineDispatcherProvider
import app.service.GetAppServiceTypesUseCase
import app.architecture.StatefulViewModel
import kotlinx.coroutines.launch
import app.ride8.GetMapStyleUseCase
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.MapStyle

class EditDestinationMapViewModel(
    private val getCurrentServiceUseCase: GetAppServiceTypesUseCase,
    private val getMapStyleUseCase: GetMapStyleUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<EditDestinationMapViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider,
) {
    fun getServiceType() {
        launch {
            // Reads the value once when the coroutine runs, so later changes reach State only
            // through another call.
            val appService = getCurrentServiceUseCase.execute().value
            applyState {
                copy(
                    appServiceType = appService,
                )
            }
        }
    }

    fun getMapStyle(): MapStyle {
        return getMapStyleUseCase.execute()
    }

    fun updateServiceType() {
        getServiceType()
    }

    /**
     * appServiceType stays null until a getServiceType coroutine has stored a value.
     */
    data class State(
        val appServiceType: AppServiceType? = null,
    )
}
