package app.feature.findingdriver

import app.dispatch.CoroutineDispatcherProvider
import app.resource.Failure
import app.ride.state2.GetRideRequestErrorUseCase
import app.ride.state2.SetRideRequestErrorUseCase
import app.architecture.StatefulFlowViewModel
import deeplink.DeepLinkDefinition
import finding.guide.CreateRideRequestErrorDeepLink

class FindingDriverRequestFailedViewModel(
    private val getRideRequestErrorUseCase: GetRideRequestErrorUseCase,
    private val setRideRequestErrorUseCase: SetRideRequestErrorUseCase,
    private val createRideRequestErrorDeepLink: CreateRideRequestErrorDeepLink,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<FindingDriverRequestFailedViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    data class State(
        val onRideRequestFailedDeepLink: DeepLinkDefinition.RideLocationsSelected? = null
    )

    init {
        observeRequestErrors()
    }

    fun observeRequestErrors() {
        launch {
            execute {
                getRideRequestErrorUseCase
                    .execute()
                    .collectSafely { failure ->
                        if (failure == null) return@collectSafely
                        // Nulls are skipped above, including the null written back below, so only
                        // real failures reach here.
                        applyRequestError(failure)
                        // Consume the error so it is handled only once
                        setRideRequestErrorUseCase.execute(null)
                    }
            }
        }
    }

    /**
     * Replaces any earlier deep link; state keeps the latest one until another failure arrives.
     */
    fun applyRequestError(failure: Failure<*>) {
        applyState {
            // The deep link fills the only State field, positionally.
            copy(buildErrorDeepLink(failure))
        }
    }

    fun buildErrorDeepLink(failure: Failure<*>): DeepLinkDefinition.RideLocationsSelected {
        return createRideRequestErrorDeepLink.createDeepLink(
            failure.throwable,
            failure.title
        )
    }

}
