package passenger.payment.viewmodel

import app.dispatch.CoroutineDispatcherProvider
import app.payment.usecase2.PaymentMethodChangeFlowUseCase
import app.payment.usecase2.RideBadgesStateUseCase
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.payment.InRidePaymentBadge

internal class RidePaymentMethodViewModel(
    private val getInRideBadgesState: RideBadgesStateUseCase,
    private val paymentMethodChangeFlowUseCase: PaymentMethodChangeFlowUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<RidePaymentMethodViewModel.State>(RidePaymentMethodViewModel.State(), coroutineDispatcherProvider) {


    fun observeChangePaymentMethod() {
        launch {
            withContext(ioDispatcher()) {
                paymentMethodChangeFlowUseCase.execute().collect { data ->
                    applyState {
                        copy(changedPaymentMethod = Success(data))
                    }
                }
            }
        }
    }

    fun observeInRideBadgesState() {
        // Set synchronously before collecting starts, so the state reads Loading until the first
        // badge value arrives. The payment-change field has no such step and stays Idle until its
        // first emission.
        applyState {
            copy(inRidePaymentBadge = Loading)
        }
        launch {
            withContext(ioDispatcher()) {
                getInRideBadgesState.execute().collect { data ->
                    applyState {
                        copy(inRidePaymentBadge = Success(data))
                    }
                }
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Each observe call launches a new collector, so calling one again would add a second
        // subscription to the same flow.
        observeInRideBadgesState()
        observeChangePaymentMethod()
    }

    /**
     * Only changedPaymentMethod is reset; the badge state is left as is.
     */
    fun stateCleared(){
        applyState {
            copy(changedPaymentMethod = Idle)
        }
    }


    data class State(
        val inRidePaymentBadge: Resource<InRidePaymentBadge> = Idle,
        val changedPaymentMethod: Resource<Unit> = Idle
    )

}
