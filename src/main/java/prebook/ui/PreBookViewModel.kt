/*
 * Drives the pre-booking screen: once the user's auth status is past init, it loads the user's
 * pre-books into view state, and it also runs price estimation, submission and cancellation of
 * pre-books. Each action runs its use case or repository call inside runCatching on the IO
 * dispatcher. It then publishes a PurchaseLoading, PurchaseSuccess or PurchaseError value on that
 * action's own event, with throwables turned into messages by the error parser. Successful submits
 * and cancels both call loadPreBooks so the list reflects the change. Automatic loading starts
 * only once onCreate begins collecting the auth status stream.
 */
package prebook.ui

import app.datetime.format.SingleLiveEvent
import app.error.ErrorMessageParser
import app.prebook.CancelPreBookUseCase
import app.prebook.GetPrebookUseCase
import app.prebook.SubmitPreBookUseCase
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.purchase.PurchaseError
import app.purchase.PurchaseLoading
import app.purchase.PurchaseResult
import app.purchase.PurchaseSuccess
import app.resource.Resource
import app.resource.Success
import app.state4.PreBookRepository
import app.architecture.StatefulViewModel
import auth.status.UserDataStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.PreBookEstimatePriceData
import taxi.tap30.passenger.domain.entity.PreBookingConfig
import taxi.tap30.passenger.domain.entity.SubmitPreBook
import taxi.tap30.passenger.domain.entity.TimeEpoch

class PreBookViewModel constructor(
    private val bookingRepository: PreBookRepository,
    private val submitPreBookUseCase: SubmitPreBookUseCase,
    private val cancelPreBookUseCase: CancelPreBookUseCase,
    private val errorParser: ErrorMessageParser,
    private val getPrebookUseCase: GetPrebookUseCase,
    private val userDataStore: UserDataStore
) : StatefulViewModel<PreBookViewModel.PreBookViewState>(PreBookViewState()) {

    enum class PreBookStatus {
        AVAILABLE, LOADING, DESTINATION_RIDE_HISTORY
    }

    /**
     * Holds the list and config as Resource values that start Idle; only preBookingList is written
     * by this view model.
     */
    data class PreBookViewState(
        val preBookingList: Resource<List<PreBook>> = Idle,
        val preBookingConfig: Resource<PreBookingConfig> = Idle,
        val isShownPreBookTutorial: Boolean = false
    )

    private val bookingSuccess = SingleLiveEvent<Unit>()
    val submitPreBook =
        SingleLiveEvent<PurchaseResult<SubmitPreBook, PreBook>>()

    val estimatePrice =
        SingleLiveEvent<PurchaseResult<PreBookEstimatePriceData, Pair<EstimatedPrice, TimeEpoch>>>()
    /**
     * Starts as null, so observers see no action until cancelPreBook runs.
     */
    val cancelPreBookAction =
        SingleLiveEvent<PurchaseResult<String, Unit>?>().apply { value = null }
    private val loadingStatus = SingleLiveEvent<PreBookStatus>()

    private fun observeUserChanges() {
        launch {
            // Every emission that is past init calls onUserInitialized, so repeated emissions
            // request repeated loads; the Loading guard in loadPreBooks drops any that overlap.
            userDataStore.getUserAuthStatusStream().collect {
                if (it.isPastInit()) {
                    onUserInitialized()
                }
            }
        }
    }

    fun cancelPreBook(id: String): Job = launch {
        cancelPreBookAction.value = PurchaseLoading(id)

        withContext(ioDispatcher()) {
            // runCatching turns a use-case failure into a Result, so onSuccess and onFailure run
            // back on the launching context after withContext returns instead of the exception
            // escaping the coroutine.
            runCatching { cancelPreBookUseCase.execute(id) }
        }.onSuccess {
            // The list reload is requested before the success event is set, so it is already
            // underway when observers react to the cancel.
            loadPreBooks()
            cancelPreBookAction.value = PurchaseSuccess(id, Unit)

        }.onFailure {
            cancelPreBookAction.value = PurchaseError(id, it, errorParser.parse(it))
        }
    }

    fun loadPreBooks(): Job = launch {
        // Exits unless a current status exists and is past init; a null status counts as not
        // ready.
        if (userDataStore.getCurrentUserStatus()?.isPastInit() != true) {
            return@launch
        }
        // A load is already in progress
        if (currentState.preBookingList == Loading) {
            return@launch
        }

        // Setting Loading here, before the IO call, is what makes the guard above reject a second
        // load that starts while this one runs.
        loadingStatus.value = PreBookStatus.LOADING
        applyState {
            copy(preBookingList = Loading)
        }

        withContext(ioDispatcher()) {
            runCatching { getPrebookUseCase.coroutine(Unit) }
        }.onSuccess {
            applyState {
                copy(preBookingList = Success(it))
            }

            // For example, two returned pre-books give DESTINATION_RIDE_HISTORY, and an empty list
            // gives AVAILABLE.
            if (it.isNotEmpty()) {
                loadingStatus.value = PreBookStatus.DESTINATION_RIDE_HISTORY
            } else {
                loadingStatus.value = PreBookStatus.AVAILABLE
            }

        }.onFailure {
            applyState {
                copy(preBookingList = Failure(it, errorParser.parse(it)))
            }

            it.printStackTrace()
        }
    }

    fun onUserInitialized() {
        loadPreBooks()
    }

    override fun onCreate() {
        super.onCreate()
        observeUserChanges()
    }

    fun onSubmitDateClicked(
        origin: Place,
        destinations: List<Place>,
        serviceKey: String,
        serviceCategory: Int,
        timeEpoch: TimeEpoch
    ): Job = launch {
        val preBookDatePicker = PreBookEstimatePriceData(
            origin,
            destinations,
            timeEpoch,
            serviceKey,
            serviceCategory
        )
        // Drops a new estimate request while one is in flight, even if its origin, destinations or
        // time differ.
        if (estimatePrice.value is PurchaseLoading) return@launch
        estimatePrice.value = PurchaseLoading(preBookDatePicker)

        withContext(ioDispatcher()) {
            runCatching { bookingRepository.estimatePrice(preBookDatePicker) }
        }.onSuccess {
            // Pairs the price with the requested timeEpoch so the consumer knows which time the
            // quote applies to.
            estimatePrice.value = PurchaseSuccess(preBookDatePicker, it to timeEpoch)
        }.onFailure {
            it.printStackTrace()
            estimatePrice.value =
                PurchaseError(preBookDatePicker, it, errorParser.parse(it))
        }
    }

    fun reloadPrebooks() {
        loadPreBooks()
    }

    fun submitPreBook(submit: SubmitPreBook): Job = launch {
        // The same in-flight guard as for estimates, so a second tap while a submission is loading
        // sends nothing.
        if (submitPreBook.value is PurchaseLoading) return@launch
        submitPreBook.value = PurchaseLoading(submit)

        withContext(ioDispatcher()) {
            runCatching { submitPreBookUseCase.execute(submit) }
        }.onSuccess {
            // Requests a list reload, then publishes the PreBook returned by the use case as the
            // success result.
            loadPreBooks()
            submitPreBook.value = PurchaseSuccess(submit, it)
            bookingSuccess.value = Unit
        }.onFailure {
            it.printStackTrace()
            submitPreBook.value = PurchaseError(submit, it, errorParser.parse(it))
        }
    }
}
