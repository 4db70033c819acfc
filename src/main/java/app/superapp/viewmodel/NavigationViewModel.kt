/*
 * Tracks the currently selected app service and uses the active ride's status to decide which
 * screen a service selection opens. An init-time collector copies each service type from the use
 * case into state. canRequestRide and selectService both read the ride's latest value on every
 * call rather than caching it, and selectService also reads the remote app config. Logging a
 * selection is kept separate from routing it.
 */
package app.superapp.viewmodel

import app.config8.AppConfigRepository
import app.dispatch.CoroutineDispatcherProvider
import app.resource.Idle
import app.resource.Resource
import ride.mapping2.GetRideUseCase
import superapp.ui.ScreenState
import app.service.GetAppServiceTypesUseCase
import app.architecture.StatefulFlowViewModel
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideStatus
import app.superapp.usecase.ServiceSelectTracker

class NavigationViewModel(
    private val getRideUseCase: GetRideUseCase,
    private val getCurrentServiceUseCase: GetAppServiceTypesUseCase,
    private val superAppServiceSelectEventLoggerUseCase: ServiceSelectTracker,
    private val appConfigDataStore: AppConfigRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<NavigationViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    init {
        observeCurrentService()
    }

    private fun observeCurrentService() {
        launch {
            getCurrentServiceUseCase.execute().collect { serviceType ->
                applyState { copy(currentService = serviceType) }
            }
        }
    }

    data class State(
        val token: Resource<String> = Idle,
        val canRequestRide: Boolean = true,
        val currentService: AppServiceType? = null,
    )

    /**
     * With no ride, or a ride that is FINISHED or CANCELED, a new ride may be requested; any other
     * status, such as FINDING_DRIVER, blocks it.
     */
    fun canRequestRide(): Boolean =
        getRideUseCase.getRide()
            .value
            ?.let {
                it.status == RideStatus.FINISHED || it.status == RideStatus.CANCELED
            } ?: true

    /**
     * Records which service the user selected; tracking only.
     */
    fun logSelectedService(serviceKey: String) {
        superAppServiceSelectEventLoggerUseCase.execute(serviceKey)
    }

    /**
     * Decides which screen to open for the selected service, without logging.
     * Use [logSelectedService] separately to record the choice.
     */
    fun selectService(): ScreenState {
        val ride = getRideUseCase.getRide().value
        val serviceSelected = currentState.currentService != null
        return when {
            // Example: a service is selected and the ride is CANCELED, so canRequestRide is true
            // and the result is Empty. With no service selected, the result is Empty whatever the
            // ride is.
            !serviceSelected || canRequestRide() -> ScreenState.Empty
            ride?.status == RideStatus.FINDING_DRIVER -> {
                // A null config, or a missing nonBlockingFinding or enable value, compares unequal
                // to true, so finding a driver falls back to Loading.
                val nonBlockingEnabled = appConfigDataStore.getCurrentAppConfig()
                    ?.nonBlockingFinding
                    ?.enable == true
                // With the flag on, a FINDING_DRIVER ride opens Initial instead of the blocking
                // Loading screen.
                if (nonBlockingEnabled) ScreenState.Initial else ScreenState.Loading
            }

            else -> ScreenState.Loading
        }
    }
}
