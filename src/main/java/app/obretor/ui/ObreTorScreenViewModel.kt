package app.obretor.ui

import app.dispatch.CoroutineDispatcherProvider
import app.mylocation.LocationState
import app.riderequest.domain.ObreTorScreenRepository
import app.fenbenix.StatefulFlowViewModel

/**
 * The state is Unit because this screen holds nothing. It only forwards the shown event with the
 * user's location state.
 */
class ObreTorScreenViewModel(
    private val obreTorScreenShown: ObreTorScreenRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Unit>(initialState = Unit, coroutineDispatcherProvider = coroutineDispatcherProvider) {

    fun onObreTorScreenShown(userLocationState: LocationState) {
        obreTorScreenShown.execute(userLocationState)
    }
}
