/*
 * Backs a dialog in which the rider accepts or rejects a requested change to ride parameters. At
 * creation it starts two collectors on the IO dispatcher. One turns each pending change request,
 * together with the current ride and app config, into a UI model in State.uiState, and emits a
 * dismiss event when the request becomes null. The other marks the submission as successful once
 * the ride is null or finished. Accept and reject share one submit path that sets Loading, posts
 * the response, stores any returned ride and then records the result, logging HTTP failures.
 */
package app.editridereview.preview

import analytics4.AnalyticsEventLogger
import app.config4.GetAppConfigUseCase
import app.consent.ChangeRideParameterUiState
import app.consent.ConsentResponse
import app.consent.toUiModel
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.events.WritableSingleEventFlow
import app.extensions.executeLoadable
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.HttpException
import ride.mapping2.Dispatcher2
import ride.mapping2.GetRideUseCase
import ride.mapping2.getRideId
import ride.request.Clearable
import ride.request.RequestFlowProvider
import ride.request.RideRequestSubmitter
import taxi.tap30.passenger.domain.entity.MapSnapshotUrl
import taxi.tap30.passenger.domain.entity.RideStatus

class ChangeRideParametersViewModel2(
    private val getChangeRideParametersUseCase: RequestFlowProvider,
    private val submitChangeRideParametersUseCase: RideRequestSubmitter,
    private val clearChangeRideParametersUseCase: Clearable,
    private val getRideUseCase: GetRideUseCase,
    private val setRideUseCase: Dispatcher2,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val userEventLogger: AnalyticsEventLogger,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<ChangeRideParametersViewModel2.State>(State(), coroutineDispatcherProvider) {

    /**
     * Only the null branch of the request collector emits here; screens read it through the
     * read-only shouldDismissDialogFlow.
     */
    private val eventFlow: WritableSingleEventFlow<Unit> = MutableSingleEventFlow()
    val shouldDismissDialogFlow: SingleEventFlow<Unit> = eventFlow
    init {
        observeChangeRideParameters()
        observeRideFinish()
    }

    fun acceptEditRequest() {
        submitResponse(ConsentResponse.Accept)

    }

    fun rejectEditRequest() {
        submitResponse(ConsentResponse.Reject)
    }

    /**
     * Returns submissionResponse to Idle after the UI has shown a result, leaving clickedButton
     * and uiState unchanged.
     */
    fun onErrorConsumed() {
        applyState { resetSubmission() }
    }

    /**
     * Falls back to a MapSnapshotUrl built from an empty string when the config value, its map or
     * its snapshot URL is null.
     */
    fun getMapSnapshotUrl(): MapSnapshotUrl {
        return getAppConfigUseCase.execute().value?.map?.snapshotUrl ?: MapSnapshotUrl("")
    }

    private fun observeChangeRideParameters() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // collectLatest cancels the work for a request when a newer one arrives; any
                // exception from the flow ends this observation for good and is only printed.
                getChangeRideParametersUseCase.getRequestFlow()
                    .collectLatest { changeRideParameters ->
                        if (changeRideParameters == null) {
                            // No pending change request any more: the dialog should be dismissed
                            eventFlow.emit(Unit)
                        } else {
                            // Without a current ride or config, the request is skipped and the
                            // previous uiState stays on screen.
                            val ride = getRideUseCase.getRide().value ?: return@collectLatest

                            val config = getAppConfigUseCase.execute().value?.changeRideParametersConfig

                            if (config == null) return@collectLatest

                            val uiState = changeRideParameters.toUiModel(
                                currentRide = ride,
                                mapSnapshotUrl = getMapSnapshotUrl(),
                                changeRideParametersConfig = config
                            )

                            applyState { copy(uiState = Success(uiState)) }
                        }
                    }
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }

    private fun observeRideFinish() {
        val rideFlow = getRideUseCase.getRide()
        viewModelScope.launch(ioDispatcher()) {
            // catch handles only upstream errors, after which the flow completes and ride-finish
            // tracking stops.
            rideFlow.catch { cause ->
                cause.printStackTrace()
            }.collect { ride ->
                if (ride == null || ride.status == RideStatus.FINISHED) {
                    // A missing or finished ride yields the same Success a completed submit
                    // produces, so the UI reacts identically.
                    applyState { copy(submissionResponse = Success(Unit)) }
                }
            }
        }
    }

    private fun submitResponse(button: ConsentResponse) {
        // With no current ride, the button press does nothing and the state is not touched.
        val ride = getRideUseCase.getRide().value ?: return
        executeLoadable(
            currentState = currentState.submissionResponse,
            task = {
                applyState { copy(submissionResponse = Loading, clickedButton = button) }
                val updatedRide = submitChangeRideParametersUseCase.submit(button.response, ride.id.id)
                if (updatedRide != null) {
                    // Only a non-null ride returned by the server replaces the stored ride.
                    setRideUseCase.setRide(updatedRide)
                }
            },
            onAction = {
                handleSubmitResult(it)
            },
            errorDecoder = errorParser
        )
    }

    /**
     * State is updated before failures are logged, so the UI sees the result even if logging
     * throws.
     */
    private fun handleSubmitResult(result: Resource<Unit>) {
        applyState { withSubmissionResult(result) }
        result.onFailed { throwable, errorMessage ->
            logSubmitError(throwable, errorMessage)
        }
    }

    private fun logSubmitError(throwable: Throwable, errorMessage: String?) {
        (throwable as? HttpException)?.let { exception ->
            if (exception.code() == 200) return@let
            // Every HttpException except code 200 calls clear on the clearing use case and is
            // logged; other failures are neither cleared nor logged.
            clearChangeRideParametersUseCase.clear()

            // A null ride id is logged as an empty string under rideId.
            val rideId = getRideUseCase.getRideId()

            userEventLogger.execute(
                eventKey = "change_ride_parameters_submit_server_error",
                data = mapOf(
                    "rideId" to (rideId?.id.orEmpty()),
                    "httpErrorCode" to exception.code(),
                    "errorMessage" to errorParser.parse(throwable)
                )
            )
        }
    }

    /**
     * Clearing clickedButton detaches any progress indicator from the pressed button once a result
     * arrives.
     */
    private fun State.withSubmissionResult(result: Resource<Unit>): State {
        return copy(
            submissionResponse = result,
            clickedButton = null
        )
    }

    private fun State.resetSubmission(): State {
        return copy(submissionResponse = Idle)
    }

    /**
     * Starts with both resources Idle and no clicked button until the collectors or a submit fill
     * them in.
     */
    data class State(
        val submissionResponse: Resource<Unit> = Idle,
        val clickedButton: ConsentResponse? = null,
        val uiState: Resource<ChangeRideParameterUiState> = Idle

    )

}
