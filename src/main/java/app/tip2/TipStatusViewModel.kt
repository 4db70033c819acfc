/*
 * Runs tip cancellation and submission for one ride, publishing each request's progress twice: as
 * a one-shot event for observers and as a field in the view model's state. Both public methods
 * refuse to start while either request is loading in either channel. They then set Loading, call
 * the use case on the IO dispatcher inside runCatching, and replace Loading with Success or
 * Failure. Submit failures whose server code names a TipErrorCode become a SubmitTipError failure;
 * other failures keep the original throwable.
 */
package app.tip2

import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import app.tip.SubmitTipUseCase
import ride.tip.CancelTipRemote
import app.utils.SingleLiveEvent
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.data.extensions.error
import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.ServerError
import taxi.tap30.passenger.ui.tip.TipErrorCode

internal class TipStatusViewModel constructor(
    private val rideId: String,
    private val errorParser: ErrorMessageParser,
    private val submitTipUseCase: SubmitTipUseCase,
    private val cancelTipUseCase: CancelTipRemote,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<TipStatusViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    /**
     * One-shot channels that mirror the state fields; both methods also read their current value
     * back as a busy flag.
     */
    val cancelTipSingleLiveEvent = SingleLiveEvent<Resource<Unit>>()
    val submitTipSingleLiveEvent = SingleLiveEvent<Resource<SubmittedTipResponse>>()

    fun cancelTip() {
        // Checking both the events and the state means a Loading in either one blocks new
        // requests, so a cancel and a submit never run at the same time.
        if (submitTipSingleLiveEvent.value is Loading || cancelTipSingleLiveEvent.value is Loading) return
        if (currentState.submitTipLoadableData is Loading || currentState.cancelTipLoadableData is Loading) return
        launch {
            cancelTipSingleLiveEvent.value = Loading
            applyState { copy(cancelTipLoadableData = Loading) }
            // runCatching routes any throwable from the remote call into onFailure instead of
            // ending the coroutine.
            runCatching {
                withContext(ioDispatcher()) { cancelTipUseCase.execute(rideId = rideId) }
            }.onSuccess {
                cancelTipSingleLiveEvent.value = Success(Unit)
                applyState { copy(cancelTipLoadableData = Success(Unit)) }
            }.onFailure {
                it.printStackTrace()
                // The parsed message is computed separately for the event and for the state.
                cancelTipSingleLiveEvent.value = Failure(it, errorParser.parse(it))
                applyState { copy(cancelTipLoadableData = Failure(it, errorParser.parse(it))) }
            }
        }
    }

    /**
     * force defaults to true and is passed unchanged to the use case.
     */
    fun submitTip(amount: Int, force: Boolean = true) {
        if (submitTipSingleLiveEvent.value is Loading || cancelTipSingleLiveEvent.value is Loading) return
        if (currentState.submitTipLoadableData is Loading || currentState.cancelTipLoadableData is Loading) return
        launch {
            submitTipSingleLiveEvent.value = Loading
            applyState { copy(submitTipLoadableData = Loading) }
            runCatching {
                withContext(ioDispatcher()) { submitTipUseCase.execute(amount, RideId(rideId), force) }
            }.onSuccess {
                submitTipSingleLiveEvent.value = Success(it)
                applyState { copy(submitTipLoadableData = Success(it)) }
            }.onFailure {
                it.printStackTrace()
                // When this yields null, serverError?.code is null, no TipErrorCode name can equal
                // it, and the else branch runs.
                val serverError: ServerError? = it.error()
                // A server error code that matches a known tip error becomes a typed failure
                val errorCode = TipErrorCode.values().find { code -> code.name == serverError?.code }
                if (errorCode != null) {
                    val submitTipError =
                        SubmitTipError(errorCode = errorCode, message = serverError?.message)
                    submitTipSingleLiveEvent.value =
                        Failure(submitTipError, submitTipError.message)
                    applyState {
                        copy(submitTipLoadableData = Failure(submitTipError, submitTipError.message))
                    }
                } else {
                    submitTipSingleLiveEvent.value =
                        Failure(it, serverError?.message ?: errorParser.parse(it))
                    applyState {
                        copy(submitTipLoadableData = Failure(it, serverError?.message ?: errorParser.parse(it)))
                    }
                }
            }
        }
    }

    /**
     * Both requests start as Idle, so a new view model is never treated as busy.
     */
    data class State(
        val cancelTipLoadableData: Resource<Unit> = Idle,
        val submitTipLoadableData: Resource<SubmittedTipResponse> = Idle,
    )
}
