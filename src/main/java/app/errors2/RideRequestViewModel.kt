/*
 * Runs one ride request at a time and publishes its progress as a Resource stream. requestRide
 * sets Loading unless the request is optimistic, cancels the previous job and launches a new one.
 * That job runs an optional unauthorized-sync check on the IO dispatcher, then marks the welcome
 * hint and calls the requester. Optimistic requests run in the app scope and publish Success(null)
 * before the real call returns. Request failures become a titled Failure, which is also passed to
 * the error use case.
 */
package app.errors2

import androidx.lifecycle.LiveData
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.ride.state2.SetRideRequestErrorUseCase
import app.ride.tracking.RideRequestTracker
import app.ssn.state.UnauthorizedSync
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.AppScope
import app.architecture.StatefulViewModel
import app.utils.SingleLiveEvent
import datastore.HintsStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.request2.RideRequester
import ridepreview.usecase.CanRequestStandardServiceUseCase
import taxi.tap30.passenger.data.extensions.error
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

class RideRequestViewModel(
    private val hintsDataStore: HintsStore,
    private val createRideRequest: RideRequester,
    private val rideRequestEventLoggerUserCase: RideRequestTracker,
    private val appScope: AppScope,
    private val ssnAuthorizationUseCaseInterface: UnauthorizedSync,
    private val setRideRequestErrorUseCase: SetRideRequestErrorUseCase,
    private val errorParser: ErrorMessageParser,
    private val isOptimisticRideRequestUseCase: CanRequestStandardServiceUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<Unit>(Unit, coroutineDispatcherProvider) {
    /**
     * Its current value also serves as the guard against starting a second non-optimistic request.
     */
    private val mutableRideRequestData = SingleLiveEvent<Resource<Ride?>>()

    val rideRequestData: LiveData<Resource<Ride?>> = mutableRideRequestData

    /**
     * Only the most recent request's job is kept, so starting a new request cancels the earlier
     * one.
     */
    private var currentJob: Job? = null

    private suspend fun doPreRideVerificationCheck(shouldSync: Boolean): Result<Unit> {
        return withContext(ioDispatcher()) {
            runCatching {
                // A true sync result becomes a DomainException, so the caller gets a failed
                // Result; with shouldSync false the check always succeeds.
                if (shouldSync && ssnAuthorizationUseCaseInterface.syncUnauthorized()) {
                    throw DomainException()
                }
            }
        }
    }

    private fun CoroutineScope.fulfillWelcome(dto: TokenizedRequestRideRequestDto) {
        launch {
            runCatching {
                // A null key list gives an empty key; an empty list makes first() throw, which
                // runCatching catches and prints.
                val serviceKey = RidePreviewServiceKey(dto.serviceKeys?.first() ?: "")
                hintsDataStore.markRidePreviewWelcomeHintAsFulfilled(serviceKey)
            }.onFailure { it.printStackTrace() }
        }
    }

    // Optimistic requests run in the app scope.
    private fun CoroutineScope.selectScope(dto: TokenizedRequestRideRequestDto): CoroutineScope {
        // Non-optimistic requests stay in the calling scope and are cancelled with it.
        return if (!isOptimisticRideRequest(dto)) this else appScope
    }

    private fun isOptimisticRideRequest(dto: TokenizedRequestRideRequestDto): Boolean {
        return isOptimisticRideRequestUseCase.execute(dto)
    }

    private suspend fun requestInternal(dto: TokenizedRequestRideRequestDto) {
        runCatching {
            createRideRequest.requestRide(dto)
        }.onFailure {
            // Rethrown so that a cancelled job is not published as a Failure, since runCatching
            // would otherwise catch it.
            if (it is CancellationException) throw it
            it.printStackTrace()
            val msg = errorParser.parse(it)
            setRideRequestErrorUseCase.execute(Failure<Ride?>(throwable = it, title = msg))
            withContext(uiDispatcher()) {
                mutableRideRequestData.value = Failure(throwable = it, title = msg)
            }
        }.onSuccess {
            successRide(it)
        }
    }

    private suspend fun successRide(ride: Ride?) {
        // Only non-null rides are tracked, so the optimistic Success(null) is published without
        // logging.
        if (ride != null) {
            rideRequestEventLoggerUserCase.execute(ride)
        }
        withContext(uiDispatcher()) {
            mutableRideRequestData.value = Success(ride)
        }
    }

    fun requestRide(requestRideRequest: TokenizedRequestRideRequestDto, shouldSync: Boolean) {
        requestRideRequest.apply {
            val isOptimistic = isOptimisticRideRequest(this)
            // Optimistic requests bypass this duplicate guard and never set Loading.
            if (!isOptimistic && mutableRideRequestData.value is Loading) return
            if (!isOptimistic) mutableRideRequestData.value = Loading
            currentJob?.cancel()
            val scope = selectScope(this)
            currentJob = scope.launch {
                // Clears any stored error from a previous attempt before this one starts.
                setRideRequestErrorUseCase.execute(null)
                val preRideVerificationCheck = doPreRideVerificationCheck(shouldSync)
                if (preRideVerificationCheck.isSuccess) {
                    // For an optimistic request that passes the check, Success(null) is published
                    // first and Success(ride) or Failure follows later.
                    if (isOptimistic) successRide(null)
                    // Launched as a separate coroutine, so the hint update runs alongside the
                    // request instead of before it.
                    scope.fulfillWelcome(this@apply)
                    requestInternal(this@apply)
                }
                preRideVerificationCheck.onFailure {
                    it.printStackTrace()
                    withContext(immediateDispatcher()) {
                        // The title is the message from the throwable's error() result and may be
                        // null.
                        mutableRideRequestData.value = Failure(
                            throwable = it,
                            title = it.error()?.message
                        )
                    }
                }
            }
        }
    }

    internal fun resetRideRequestStatus() {
        // Without this reset, a leftover Loading value would block the next non-optimistic
        // request.
        mutableRideRequestData.value = Idle
    }
}
