/*
 * Drives a ride-cancellation screen: it loads the current ride's cancellation reasons and optional
 * warning, tracks the selected reason, and submits the cancellation. All screen data lives in the
 * immutable State and is replaced through applyState copies. The reasons result is also copied
 * into a single-shot event. Remote calls run on the IO dispatcher and report Loading, Success or
 * Failure. Cancelling reads isCancellingLate from state, and cancelling by index needs loaded
 * reasons, so reasons should load before either.
 */
package ride.cancellation

import app.delivery.contacts.PersonAction
import app.delivery.contacts.mapToReceiverInfo
import app.delivery.contacts.mapToSenderInfo
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.actions.ItemsListAction
import app.service.AppServiceProvider
import app.state4.RideRepository
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.architecture.StatefulFlowViewModel
import app.architecture.StringResource
import app.resource.Success
import app.utils.SingleLiveEvent
import app.ride.usecase.RideCancelConfirmationLogger
import ride.cancel.CancelRideUseCase
import ride.deafness.UpdateRideDriverDeafness
import ride.mapping2.GetRideUseCase
import ride.mapping2.rideId
import ride.presentation.CancelRideTitleUseCase
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.CancellationNotice
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.CancellationWarning
import taxi.tap30.passenger.domain.entity.RideCancellation
import taxi.tap30.passenger.domain.entity.RideId

class RideCancellationViewModel(
        private val rideRepository: RideRepository,
        private val getRideUseCase: GetRideUseCase,
        private val errorParser: ErrorMessageParser,
        private val updateRideDriverDeafness: UpdateRideDriverDeafness,
        private val updatePeykSenderInfo: PersonAction,
        private val updatePeykReceivers: ItemsListAction,
        private val getApplicationServiceType: AppServiceProvider,
        private val cancelRideConfirmEventLoggerUserCase: RideCancelConfirmationLogger,
        private val getCancelRideTitleUseCase: CancelRideTitleUseCase,
        private val cancelRideUseCase: CancelRideUseCase,

        coroutineDispatcherProvider: CoroutineDispatcherProvider

) : StatefulFlowViewModel<RideCancellationViewModel.State>(State(), coroutineDispatcherProvider) {
    init {
        // The title is filled in at construction, so it is present before any reasons request
        // runs.
        loadCancellationTitle()
    }

    val getCancellationReasonAction = SingleLiveEvent<Resource<RideCancellation>>()


    internal fun loadCancellationReasons() = launch {
        // Skips a second request while one is in flight; after Success or Failure, a new call
        // starts a fresh load.
        if (getCancellationReasonAction.value is Loading) return@launch
        getCancellationReasonAction.value = Loading
        withContext(ioDispatcher()) { kotlin.runCatching { getRideUseCase.rideId!!.let { rideRepository.getCancellationReason(it) } } }
                .onSuccess {
                    getCancellationReasonAction.value = Success(it)
                    applyState {
                        // Warning and reasons are exclusive on success: with a warning, only the
                        // warning is shown; with none, only the reasons are shown.
                        // isCancellingLate is true only when the warning has a key.
                        copy(
                                cancellationReasons = Success(it.reasons),
                                cancellationWarning = Success(it.warning),
                                shouldShowWarning = (it.warning != null),
                                shouldShowReasons = (it.warning == null),
                                isCancellingLate = it.hasWarningKey()
                        )
                    }
                }.onFailure { throwable ->
                    throwable.printStackTrace()
                    // The event and both state fields receive the same throwable, each with a
                    // message from its own parse call.
                    getCancellationReasonAction.value = Failure(throwable, errorParser.parse(throwable))
                    applyState {
                        copy(
                                cancellationReasons = Failure(throwable, errorParser.parse(throwable)),
                                cancellationWarning = Failure(throwable, errorParser.parse(throwable))
                        )
                    }
                }
    }

    /**
     * Does nothing when getReason returns null, which is always the case while reasons are not in
     * the Success state.
     */
    fun cancelRideWithReason(rideId: RideId, reasonIndex: Int) {
        val item = getReason(reasonIndex)
        if (item != null) {
            cancelRide(rideId, item)
        }
    }

    data class State(
            val cancellationReasons: Resource<List<CancellationReason>> = Idle,
            val cancellationWarning: Resource<CancellationWarning?> = Idle,
            val shouldShowWarning: Boolean = false,
            val shouldShowReasons: Boolean = false,
            val selectedReason: Int? = null,
            val cancellationStatus: Resource<CancellationNotice?> = Idle,
            val cancellationTitle: StringResource = StringResource.Text(""),
            val isCancellingLate: Boolean = false
    )

    fun openWarning() {
        applyState {
            copy(
                    shouldShowWarning = false
            )
        }
    }

    fun openCancellationReasons() {
        hideWarning()
        applyState {
            copy(
                    shouldShowReasons = false
            )
        }
    }

    fun closeCancellationReasons() {
        applyState {
            copy(
                    shouldShowReasons = false
            )
        }
    }

    /**
     * True when the warning carries a key; used as the late-cancellation flag.
     */
    private fun RideCancellation.hasWarningKey(): Boolean {
        return warning?.key != null
    }

    fun getReason(index: Int): CancellationReason? {
        // data is null unless reasons are in Success, so this returns null before loading. The
        // index is used directly, so it must lie within the list.
        return currentState.cancellationReasons.data?.get(index)
    }


    fun updateSelectedReason(integer: Int?) {
        applyState {
            copy(
                    selectedReason = integer
            )
        }
    }

    private fun hideWarning() {
        applyState {
            copy(
                    shouldShowWarning = false
            )
        }
    }

    private fun loadCancellationTitle() {
        applyState {
            copy(
                    cancellationTitle = getCancelRideTitleUseCase.execute()
            )
        }
    }

    fun cancelRide(rideId: RideId, reason: CancellationReason? = null) = launch {
        // updatePeykInfo starts its own coroutine and returns at once, so the sender and receiver
        // update runs alongside the cancellation, not before it.
        updatePeykInfo(rideId)

        applyState {
            copy(
                    cancellationStatus = Loading
            )
        }
        withContext(ioDispatcher()) {
            runCatching {
                // The late flag comes from the last reasons load, so it is false if reasons were
                // never loaded.
                val cancellingLate = currentState.isCancellingLate
                val cancellationNotice = cancelRideUseCase.execute(rideId, reason, cancellingLate)

                // This runs only after cancelRideUseCase returns without throwing. If it throws,
                // the result is Failure even though the cancel call already went through.
                updateRideDriverDeafness.rideCancelled(rideId)

                cancellationNotice
            }
        }.onSuccess { cancellationNotice ->
            reason?.let { cancelRideConfirmEventLoggerUserCase.execute(rideId.id, it.text) }
            applyState {
                copy(
                        cancellationStatus = Success(cancellationNotice)
                )
            }
        }.onFailure { throwable ->
            applyState {
                copy(
                        cancellationStatus = Failure(throwable, errorParser.parse(throwable))
                )
            }
        }
    }

    private fun updatePeykInfo(rideId: RideId) {
        launch {
            withContext(ioDispatcher()) {
                // Only the Delivery service type updates anything, and only when the cached ride
                // has the same id as the ride being cancelled.
                if (getApplicationServiceType.execute(this@launch).value == AppServiceType.Tile.Delivery) {
                    getRideUseCase.ride.value?.let { ride ->
                        if (ride.id == rideId) {
                            updatePeykSenderInfo.execute(ride.mapToSenderInfo())
                            updatePeykReceivers.execute(ride.mapToReceiverInfo())
                        }
                    }
                }
            }
        }
    }

    fun shouldShowConfirmation(rideId: RideId?): Boolean {
        // Example: a non-null rideId with selectedReason 2 gives true if reason 2 has
        // confirmationInfo. A null selection, a null rideId, or an unloaded list gives false.
        return rideId != null && currentState.selectedReason?.let { getReason(it)?.confirmationInfo != null } ?: kotlin.run {
            false
        }
    }
}
