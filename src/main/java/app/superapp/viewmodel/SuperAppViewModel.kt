/*
 * Holds the super app home state. The first state comes from the app config's current value,
 * before any collecting. Init then starts four collectors and two one-off loads. Each collector
 * copies only its own fields into the state through applyState, so config flags, the grid, the
 * selected service and the login flag never overwrite one another. Card clicks write the selection
 * locally and then hand it to the selector. The seen and dismissed id sets live only in this view
 * model.
 */
package app.superapp.viewmodel

import account3.ProfileSource
import analytics.tracking.AnalyticsEventTracker
import analytics.tracking.TrackIdService
import analytics.tracking.TrackerConfigProvider
import app.analytics5.CrashReporter
import app.ridesuggestionusecase.UpdateRideSuggestionUseCase
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.ride.analytics.RideCdpTracker
import app.service.AppServiceFlowUseCase
import app.service.AppServiceSelector
import app.service.GetAppServiceTypesUseCase
import app.service.StartupExperienceRepository
import app.state3.SourceProvider
import app.state3.StartupCoordinator
import app.superapp.topnav.FastPathConfigProvider
import app.superapp.usecase.AnnouncementBannerTracker
import app.superapp.usecase.ServiceKeyHolder
import app.superapp.usecase.SuperAppServicesFetcher
import app.superservice.ServiceCardClickParams
import app.tile.ServiceGridUiModel
import app.tile.toServiceGridUiModel
import gpsstatus.GpsStatusProvider as GpsStatusChecker
import kotlinx.coroutines.flow.filterNotNull
import superapp.init.SuperAppInitRepository
import task.IntTask
import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * Holds the super app home: the service grid, the selected service and the config flags that pick
 * the home layout. Card clicks select their service; seen cards are reported once until reset.
 */
class SuperAppViewModel internal constructor(
    private val announcementBannerTracker: AnnouncementBannerTracker,
    private val getAppServiceTypesUseCase: GetAppServiceTypesUseCase,
    private val appServiceFlowUseCase: AppServiceFlowUseCase,
    private val appServiceSelector: AppServiceSelector,
    private val superAppInitRepository: SuperAppInitRepository,
    private val gpsStatusChecker: GpsStatusChecker,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val profileSource: ProfileSource,
    private val pushHandler: IntTask,
    private val serviceKeyHolder: ServiceKeyHolder,
    private val trackIdService: TrackIdService,
    private val updateRideSuggestionUseCase: UpdateRideSuggestionUseCase,
    private val t3DTracker: TrackerConfigProvider,
    private val superAppServicesFetcher: SuperAppServicesFetcher,
    private val fastPathConfigProvider: FastPathConfigProvider,
    private val crashReporter: CrashReporter,
    private val rideCdpTracker: RideCdpTracker,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val startupExperienceRepository: StartupExperienceRepository,
    private val locationTracker: SourceProvider,
    private val startupCoordinator: StartupCoordinator,
    dispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<SuperAppViewModel.SuperAppState>(
    getAppConfigUseCase.execute().value.toServiceGridState(),
    dispatcherProvider
) {

    /**
     * Service keys whose card was reported as seen since the last [resetSeenItems].
     */
    private val seenItems = mutableSetOf<String>()

    /**
     * Suggestion ids the user dismissed from the bar; a dismissed suggestion is not shown again.
     */
    private val dismissedRideSuggestionIds = mutableSetOf<String>()

    /**
     * Each step runs in its own launched coroutine, so a collector that never completes does not
     * stop the steps after it from starting.
     */
    init {
        observeAppConfig()
        observeServiceGrid()
        observeSelectedService()
        observeProfile()
        fetchServices()
        updateRideSuggestion()
    }

    private fun observeAppConfig() {
        launch {
            // toServiceGridState builds a whole SuperAppState, but only its four flags are copied
            // in. For example, a config change arriving after the grid became Success leaves
            // serviceGrid, selectedService and dismissedRideSuggestionIds as they were.
            getAppConfigUseCase.execute().collect { appConfig ->
                val flags = appConfig.toServiceGridState()
                applyState {
                    copy(
                        clientDiscoveryEnabled = flags.clientDiscoveryEnabled,
                        superAppSearchEnable = flags.superAppSearchEnable,
                        superAppBottomSheet = flags.superAppBottomSheet,
                        newMoreScreen = flags.newMoreScreen,
                    )
                }
            }
        }
    }

    private fun observeServiceGrid() {
        launch {
            // filterNotNull skips nulls, so serviceGrid stays Loading until the repository emits a
            // grid. extendedServiceGrid is read once per grid emission and is not observed; a
            // change to it alone does not reach the state.
            superAppInitRepository.serviceGridFLow.filterNotNull().collect { grid ->
                applyState {
                    copy(
                        serviceGrid = Success(grid.toServiceGridUiModel()),
                        serviceGridExtended = superAppInitRepository.extendedServiceGrid?.toServiceGridUiModel(),
                    )
                }
            }
        }
    }

    private fun observeSelectedService() {
        launch {
            // selectService also writes selectedService, so whichever write comes last wins.
            appServiceFlowUseCase.execute().collect { selected ->
                applyState { copy(selectedService = selected) }
            }
        }
    }

    private fun observeProfile() {
        launch {
            // Any non-null profile counts as logged in, and a null emission logs the user out.
            profileSource.profileFlow().collect { profile ->
                applyState { copy(isUserLoggedIn = profile != null) }
            }
        }
    }

    /**
     * A failed fetch leaves the grid as it was; the error goes to the crash reporter.
     */
    private fun fetchServices() {
        launch {
            // The grid itself arrives through serviceGridFLow, not from this call's result. A
            // thrown error is only reported, with an empty extras map.
            runCatching { superAppServicesFetcher.fetchData() }
                .onFailure { crashReporter.trackError(it, emptyMap()) }
        }
    }

    private fun updateRideSuggestion() {
        launch {
            // Reported the same way as fetchServices. Nothing in this view model's state changes
            // on success or on failure.
            runCatching { updateRideSuggestionUseCase.execute() }
                .onFailure { crashReporter.trackError(it, emptyMap()) }
        }
    }

    /**
     * A click on a service card from a banner or category sheet: the card's service becomes the
     * selected one.
     */
    fun serviceCardClickEvent(
        data: ServiceCardClickParams,
        bannerName: String,
        categoryId: String,
        categoryType: String,
    ) {
        // Only the selected service is used here.
        selectService(data)
    }

    private fun selectService(data: ServiceCardClickParams) {
        // The state is updated before the selector is told, so the screen shows the choice at
        // once; the selected-service flow may write the same value again later.
        applyState { copy(selectedService = data.selectedService) }
        appServiceSelector.execute(data.selectedService)
    }

    /**
     * Reports a card as seen once; later views of the same key are ignored until [resetSeenItems].
     */
    fun itemViewed(serviceKey: String): Boolean = seenItems.add(serviceKey)

    /**
     * After clearing, each key reports true once more. For example, itemViewed("taxi") gives true,
     * then false, and gives true again after a reset.
     */
    fun resetSeenItems() {
        seenItems.clear()
    }

    fun dismissRideSuggestionBar(id: String) {
        // Adding an id that is already dismissed changes nothing in the set. The state gets a new
        // set from toSet, so later additions do not alter a state that was already emitted.
        dismissedRideSuggestionIds.add(id)
        applyState { copy(dismissedRideSuggestionIds = this@SuperAppViewModel.dismissedRideSuggestionIds.toSet()) }
    }

    /**
     * With the defaults, the grid is Loading, no service is selected, the user counts as logged
     * out and every flag is off.
     */
    data class SuperAppState(
        val clientDiscoveryEnabled: Boolean = false,
        val superAppSearchEnable: Boolean = false,
        val superAppBottomSheet: Boolean = false,
        val newMoreScreen: Boolean = false,
        val serviceGrid: Resource<ServiceGridUiModel> = Loading,
        val serviceGridExtended: ServiceGridUiModel? = null,
        val selectedService: AppServiceType? = null,
        val dismissedRideSuggestionIds: Set<String> = emptySet(),
        val isUserLoggedIn: Boolean = false,
    ) {
        /**
         * The services open in a bottom sheet when the bottom sheet layout is on.
         */
        val isBottomSheetLayoutEnabled: Boolean get() = superAppBottomSheet
    }
}
