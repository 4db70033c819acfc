package app.rfo

import actionlogger.UiInteractionLogger
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.rideforothers.RideForOthersChecker
import app.rideforothers.RiderAction
import app.rideforothers.usecase.CanShowRideForOthersPreviewUseCase
import app.rideforothers.usecase.FetchAndUpdateRiderListUseCase
import app.rideforothers.usecase.GetCachedRiderListUseCase
import app.rideforothers.usecase.IsAddRideEnabledUseCase
import app.architecture.StatefulFlowViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import garnorel.GetSelectedRiderUseCase
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import taxi.tap30.passenger.domain.entity.Rider

class RideForOthersViewModel(
    private val isRideForOthersEnabledUseCase: RideForOthersChecker,
    private val getCachedRiderListUseCase: GetCachedRiderListUseCase,
    private val fetchAndUpdateRiderListUseCase: FetchAndUpdateRiderListUseCase,
    private val isAddRideEnabledUseCase: IsAddRideEnabledUseCase,
    private val errorParser: ErrorMessageParser,
    private val updateSelectedRiderUseCase: RiderAction,
    private val getSelectedRiderUseCase: GetSelectedRiderUseCase,
    private val isRfoInsideRidePreviewEnabledUseCase: CanShowRideForOthersPreviewUseCase,
    private val uiInteractionActionLogger: UiInteractionLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<RideForOthersViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    init {
        loadRideForOthersEnabled()
        loadRfoInsideRidePreviewEnabled()
        observeSelectedRider()
        observeAddRiderEnabled()
        observeRiderList()
    }

    /**
     * Read once at construction; later changes to this flag are not picked up.
     */
    private fun loadRfoInsideRidePreviewEnabled() {
        val isRfoInsideRidePreviewEnabled = isRfoInsideRidePreviewEnabledUseCase.execute()
        applyState {
            copy(
                isRfoInsideRidePreviewEnabled = isRfoInsideRidePreviewEnabled,
            )
        }
    }

    /**
     * Returns null when the list has not loaded yet or no rider has this id.
     */
    fun getRiderById(riderId: String): Rider? {
        return currentState.riderList?.find { it.id == riderId }
    }

    fun loadRideForOthersEnabled() {
        val isEnabled = isRideForOthersEnabledUseCase.execute()
        applyState { copy(isEnabled = isEnabled) }
    }

    /**
     * Called again while a fetch is running, this returns at once, so at most one fetch runs per
     * view model.
     */
    fun fetchRiderList() {
        // Don't allow multiple fetch in parallel.
        if (currentState.isLoadingRiderList) return

        // The flag is set before the coroutine starts, so a second call made before the fetch
        // begins is still rejected.
        applyState { copy(isLoadingRiderList = true) }

        launch {
            val result = execute { fetchAndUpdateRiderListUseCase.execute() }

            // Exactly one of the success and failure branches runs, and each clears the loading
            // flag so a later fetch is allowed.
            if (result.isSuccess) {
                val destination = result.getOrThrow().toNavigationDestination()
                applyState { copy(isLoadingRiderList = false, initialNavigationDestination = destination) }
            }

            result.exceptionOrNull()?.let {
                val errorMessage = errorParser.parse(it)
                applyState { copy(isLoadingRiderList = false, riderListFetchingErrorMessage = errorMessage) }
            }
        }
    }

    /**
     * An empty list leads to the introduction screen, and any other list leads to the rider list.
     */
    fun List<Rider>.toNavigationDestination(): RideForOthersDestination {
        return if (isEmpty()) RideForOthersDestination.RfoIntroduction else RideForOthersDestination.RiderList
    }

    /**
     * A cached list, even an empty one, is used without a network call; a fetch happens only while
     * the list is still null.
     */
    fun onChangeRiderClicked() {
        logRfoInPreviewClicked()
        currentState.riderList?.let { riderList ->
            val destination = riderList.toNavigationDestination()
            applyState { copy(initialNavigationDestination = destination) }
        } ?: fetchRiderList()
    }

    fun onErrorConsumed() {
        applyState { copy(riderListFetchingErrorMessage = null) }
    }

    /**
     * The destination is a one-shot event; it must be cleared after navigating so it is not acted
     * on again.
     */
    fun onNavigationDestinationConsumed() {
        applyState { copy(initialNavigationDestination = null) }
    }

    fun onRiderSelected(rider: Rider?) {
        updateSelectedRiderUseCase.execute(rider)
    }

    fun logRfoInPreviewClicked() {
        uiInteractionActionLogger.log(
            UiInteractionLogData(
                type = UiInteractionEventType.RFO_IN_PREVIEW_CLICKED,
            )
        )
    }

    fun observeAddRiderEnabled() {
        launch {
            isAddRideEnabledUseCase.execute().collectSafely { isAddRiderEnabled ->
                applyState { copy(isAddRiderEnabled = isAddRiderEnabled) }
            }
        }
    }

    fun observeRiderList() {
        // A null list stays null so that "not loaded yet" is told apart from an empty list;
        // otherwise it is copied into an immutable list.
        launch {
            getCachedRiderListUseCase.execute().collectSafely { riderList ->
                applyState { copy(riderList = riderList?.let { persistentListOf(*it.toTypedArray()) }) }
            }
        }
    }

    fun observeSelectedRider() {
        launch {
            getSelectedRiderUseCase.execute().collectSafely { selectedRider ->
                applyState { copy(selectedRider = selectedRider) }
            }
        }
    }

    data class State(
        val isEnabled: Boolean = false,
        val selectedRider: Rider? = null,
        val riderList: ImmutableList<Rider>? = null,
        val isLoadingRiderList: Boolean = false,
        val riderListFetchingErrorMessage: String? = null,
        val initialNavigationDestination: RideForOthersDestination? = null,
        val isAddRiderEnabled: Boolean = false,
        val isRfoInsideRidePreviewEnabled: Boolean = false,
    )

    enum class RideForOthersDestination {
        RfoIntroduction,
        RiderList,
    }
}
