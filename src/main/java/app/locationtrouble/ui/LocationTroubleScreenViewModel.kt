/*
 * Passes the user's location state to the repository when the location trouble screen is shown;
 * the view model keeps no state of its own, since its state type is Unit.
 */
package app.locationtrouble.ui

import app.dispatch.CoroutineDispatcherProvider
import app.mylocation.LocationState
import app.riderequest.domain.LocationTroubleScreenRepository
import app.architecture.StatefulFlowViewModel

class LocationTroubleScreenViewModel(
    private val locationTroubleScreenShown: LocationTroubleScreenRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Unit>(initialState = Unit, coroutineDispatcherProvider = coroutineDispatcherProvider) {

    /**
     * The state goes straight to execute on the caller's thread, with no checks or dispatcher
     * switch.
     */
    fun onLocationTroubleScreenShown(userLocationState: LocationState) {
        locationTroubleScreenShown.execute(userLocationState)
    }
}
