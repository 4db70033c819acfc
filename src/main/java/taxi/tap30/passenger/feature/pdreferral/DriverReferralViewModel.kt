/*
 * Backs a screen where a passenger refers a driver, sees their own referral info and pages through
 * the drivers they already referred. Referral info and the referred-driver list live in State and
 * are both requested in onCreate. Each load moves its part of the state through Loading, then
 * Success or Failure, or their paged versions. Use-case calls run on the IO dispatcher. A referral
 * submission reports its outcome through a separate single-shot LiveData rather than through
 * State.
 */
package taxi.tap30.passenger.feature.pdreferral

import android.content.res.Resources
import androidx.lifecycle.LiveData
import app.android.ext.isMobileNumber
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.StatefulViewModel
import app.utils.SingleLiveEvent
import app.paging.EmptyState
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.paging.PagedData
import app.resource.Resource
import app.resource.Success
import app.paging.hasMorePages
import app.paging.isLoading
import app.paging.toFailed
import app.paging.toLoaded
import app.paging.toLoading
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passenger.referral.GetReferralInfoUseCase
import referral.di2.DriverReferralUseCase
import referral.di2.ReferralException
import referral.di2.ReferralFailureException
import referral.di2.ReferredUsersUseCase
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import taxi.tap30.passenger.domain.entity.ReferredUser

class DriverReferralViewModel(
    private val referDriver: DriverReferralUseCase,
    private val getPDReferralInfo: GetReferralInfoUseCase,
    private val getReferredUsers: ReferredUsersUseCase,
    private val errorParser: ErrorMessageParser,
    private val resources: Resources,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<DriverReferralViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    /**
     * Kept outside State so each outcome is delivered once; its current value being Loading is
     * also what blocks repeat submits in referDriver.
     */
    private val referDriverResult = SingleLiveEvent<Resource<String>>()

    override fun onCreate() {
        super.onCreate()
        fetchPassengerReferralInfo()
        fetchReferredUsers()
    }

    /**
     * Both parts start idle and empty, so nothing shows until onCreate's fetches update them.
     */
    data class State(
        val passengerReferralInfo: Resource<PassengerReferralInfo?> = Idle,
        val referredDrivers: PagedData<List<ReferredUser>> = EmptyState(0, 10)
    )

    /**
     * Retry and load-more both go through fetchReferredUsers, so its guard decides whether
     * anything is actually requested.
     */
    fun retryReferredUsers() {
        fetchReferredUsers()
    }

    fun reloadPassengerReferralInfo() {
        // Resetting to Idle first drops any earlier Success or Failure before the new request
        // starts.
        applyState { copy(passengerReferralInfo = Idle) }
        fetchPassengerReferralInfo()
    }

    fun loadMoreReferredDrivers() {
        fetchReferredUsers()
    }

    fun fetchPassengerReferralInfo() {
        launch {
            applyState { copy(passengerReferralInfo = Loading) }
            runCatching {
                withContext(ioDispatcher()) { getPDReferralInfo.execute() }
            }
                .onSuccess { info ->
                    applyState { copy(passengerReferralInfo = Success(info)) }
                }
                .onFailure { throwable ->
                    throwable.printStackTrace()
                    // The Failure keeps both the raw throwable and the parser's message for
                    // display.
                    val parsedThrowable = errorParser.parse(throwable)
                    applyState {
                        copy(
                            passengerReferralInfo = Failure(
                                throwable,
                                parsedThrowable
                            )
                        )
                    }
                }
        }
    }

    fun fetchReferredUsers() {
        // The paging state at request time decides the page to load and the data to extend
        val currentReferredDrivers = currentState.referredDrivers
        // Skips the request while a page is already loading or when the paging state reports no
        // more pages.
        if (!currentReferredDrivers.isLoading() && currentReferredDrivers.hasMorePages()) {
            launch {
                applyState { copy(referredDrivers = currentReferredDrivers.toLoading()) }
                runCatching {
                    // The page index comes from the captured snapshot, not from the Loading state
                    // set just before.
                    withContext(ioDispatcher()) { getReferredUsers.execute(currentReferredDrivers.page) }
                }
                    .onSuccess { referredUsers ->

                        val newList = mutableListOf<ReferredUser>().apply {
                            // Previous data, treated as empty when null, is followed by the new
                            // page. For example, 10 earlier users and 10 returned give a 20-item
                            // list.
                            addAll(currentReferredDrivers.data ?: listOf())
                            addAll(referredUsers)
                        }

                        // The page advances by one, and the last argument is false when the page
                        // returned no users. For example, a third page returning 0 users passes
                        // false and leaves the list unchanged.
                        applyState {
                            copy(
                                referredDrivers = currentReferredDrivers.toLoaded(
                                    newList,
                                    currentReferredDrivers.page + 1,
                                    referredUsers.size,
                                    referredUsers.isNotEmpty()
                                )
                            )
                        }
                    }
                    .onFailure { throwable ->
                        throwable.printStackTrace()
                        val parsedThrowable = errorParser.parse(throwable)
                        // Failure is built from the current Loading state, not the snapshot, so a
                        // later retry goes through the same guard with that page.
                        applyState {
                            copy(
                                referredDrivers = (currentState.referredDrivers).toFailed(
                                    throwable,
                                    parsedThrowable
                                )
                            )
                        }
                    }
            }
        }
    }

    /**
     * Exposes the event as read-only LiveData so only this class sets results.
     */
    fun submitStateLiveData(): LiveData<Resource<String>> = referDriverResult

    fun referDriver(number: String, name: String) {
        // Repeat submits are ignored while a request is in flight. This check runs before the
        // blank-name and phone-number checks, so they cannot replace the result.
        if (referDriverResult.value is Loading) return

        // A blank name yields a ReferralFailureException and an invalid number a
        // ReferralException. In both, the resource string is the exception message and the
        // displayed message.
        if (name.isBlank()) {
            val throwable = ReferralFailureException(
                resources.getString(R.string.err_empty_name)
            )
            referDriverResult.value = Failure(throwable, throwable.message)
            return
        }

        if (!number.isMobileNumber()) {
            val throwable = ReferralException(
                resources.getString(R.string.err_invalid_phone_number)
            )
            referDriverResult.value =
                Failure(throwable, throwable.message)

            return
        }

        // Set synchronously before launching, so a second tap in the same moment already sees
        // Loading.
        referDriverResult.value = Loading

        launch {
            // runCatching inside the IO context turns any exception into a Result, which is then
            // handled outside that context.
            withContext(ioDispatcher()) {
                runCatching {
                    referDriver.referDriver(name, number)
                }
            }.onSuccess {
                // The LiveData value is set back on the UI dispatcher, since LiveData setValue
                // must run on the main thread. Success carries the submitted number.
                withContext(uiDispatcher()) {
                    referDriverResult.value = Success(number)
                }
            }.onFailure { throwable ->
                throwable.printStackTrace()
                withContext(uiDispatcher()) {
                    referDriverResult.value =
                        Failure(throwable, errorParser.parse(throwable))
                }
            }
        }
    }
}
