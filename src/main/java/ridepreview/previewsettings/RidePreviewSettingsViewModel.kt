/*
 * Backs the ride options screen, where the user edits waiting time, trunk and silent-mode flags
 * for a ride preview already held in the cache. Construction takes a one-time snapshot of that
 * cached preview and of the service options config, then fills UiState with routes and options.
 * Setters change only UiState. submittedRidePreviewRequest joins the snapshot's route with the
 * edited UiState values. Two coroutines keep the app service type and, when categorization is on,
 * the applied discount in UiState.
 */
package ridepreview.previewsettings

import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.basevm.BaseViewModel2 as BaseViewModel
import app.ride.preview.RidePreviewCacheRepository
import app.ride.analytics.RideCdpTracker as RideCdpEventLogger
import app.ride.analytics.RideCdpService
import app.ride.analytics.RideCdpRideOptions
import discountmodel.AppliedDiscount
import discountusecase.GetAppliedDiscountFlowUseCase
import app.dispatch.DispatcherProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import ridepreview.RidePreview
import ridepreview.RidePreviewServiceConfigUiModel
import ridepreview.RidePreviewServiceUiModel
import app.address2.AddressConfig
import app.address2.RoutePoint as RouteConfigItem
import payment.ui.toRouteConfigStableListUiModels
import route.RouteConfig as RouteUiModel
import app.service.AppServiceProvider as ServiceTypeSource
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import ridepreview.usecase.GetSelectedServiceRidePreviewUseCase
import ridepreview.usecase.IsServiceOptionsEnabledUseCase
import app.android.ext.orFalse
import app.android.ext.getTypeName

class RidePreviewSettingsViewModel(
    selectedServiceKey: String,
    private val inMemoryRidePreviewCacheRepository: RidePreviewCacheRepository,
    private val getSelectedServiceRidePreview: GetSelectedServiceRidePreviewUseCase,
    private val getApplicationServiceTypeUseCase: ServiceTypeSource,
    isExtraServiceOptionsAllowedUseCase: IsServiceOptionsEnabledUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val getAppliedDiscountFlowUseCase: GetAppliedDiscountFlowUseCase,
    private val rideCdpEventLogger: RideCdpEventLogger,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<RidePreviewSettingsViewModel.UiState>(
    UiState(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    private val serviceKey = selectedServiceKey
    /**
     * Construction fails with IllegalStateException when the cache holds no preview. This snapshot
     * is never refreshed, unlike currentRidePreview, which reads the cache again on each access.
     */
    private val torvaVex = inMemoryRidePreviewCacheRepository.currentRidePreview.value
        ?: throw IllegalStateException("Current Ride Preview Is Null")
    /**
     * Read once, so a config that arrives later is not seen; a null here makes shouldShowNeedTrunk
     * and shouldShowSilentMode false, hiding both options.
     */
    private val serviceOptions = getAppConfigUseCase.execute().value?.serviceOptions
    private val isExtraServiceOptionsAllowed = isExtraServiceOptionsAllowedUseCase.execute()

    val currentRidePreview: RidePreview?
        get() = inMemoryRidePreviewCacheRepository.currentRidePreview.value

    /**
     * The string key is wrapped in RidePreviewServiceKey before comparing; yields null when no
     * service in the cached preview matches.
     */
    val currentSelectedService: RidePreviewServiceUiModel?
        get() = currentRidePreview?.allServices?.firstOrNull { it.key == RidePreviewServiceKey(serviceKey) }

    /**
     * The route and hasReturn come from the construction snapshot, while waitTime, needTrunk and
     * silentMode come from the edited UiState. An empty serviceKey is sent as null, and a hidden
     * option sends null rather than false.
     */
    val submittedRidePreviewRequest: RidePreviewRequestData
        get() = RidePreviewRequestData(
            origin = torvaVex.origin.location,
            destinations = torvaVex.destinations.map { it.location },
            serviceKey = serviceKey.ifEmpty { null }?.let { RidePreviewServiceKey(it) },
            waitingTime = currentState.waitingTime,
            hasReturn = torvaVex.hasReturn,
            needTrunk = currentState.needTrunkOption?.value,
            silentMode = currentState.silentModeOption?.value,
        )

    /**
     * loadRideOptions runs first and synchronously; the two observers only launch coroutines, so
     * their values reach UiState later.
     */
    init {
        loadRideOptions()
        observeApplicationService()
        observeAppliedDiscount()
    }

    fun rideOptionCanAddStopTime(): Boolean =
        !isLineService() && !isPrebookService()


    /**
     * Inter-city is read from UiState.isInterCity, which depends on observeApplicationService
     * having emitted. buildRoutes asks the service type flow directly, so the two can disagree
     * until the first emission.
     */
    fun canAddDestinationToRide(): Boolean {
        val isNotInterCity = !currentState.isInterCity
        val isNotPrebook = !isPrebookService()
        val isNotLine = !isLineService()

        return isNotInterCity && isNotPrebook && isNotLine
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the snapshot's destinations.
     */
    fun getDestination(index: Int) = torvaVex.destinations[index]

    /**
     * Builds a request without the destination at index; for destinations [A, B, C] and index 1 it
     * sends [A, C], and an out-of-range index removes nothing. Options come from the cached
     * preview, not from the user's unsaved edits, and the service key is dropped.
     */
    fun getDestinationDeletedRidePreviewRequest(index: Int) =
        RidePreviewRequestData(
            origin = torvaVex.origin.location,
            destinations = torvaVex.destinations.filterIndexed { i, _ -> i != index }
                .map { it.location },
            serviceKey = null,
            waitingTime = torvaVex.waitingTime,
            hasReturn = torvaVex.hasReturn,
            needTrunk = torvaVex.needTrunk,
            silentMode = torvaVex.silentMode,
        )

    /**
     * When the selected service or its config is null, no state is applied and UiState keeps its
     * defaults, with empty routes and hidden options.
     */
    private fun loadRideOptions() {
        fun buildRoutes(ridePreviewServiceConfig: RidePreviewServiceConfigUiModel):
                ImmutableList<RouteUiModel> {

            fun mapRouteItems(): List<RouteConfigItem> {

                val items = mutableListOf<RouteConfigItem>()

                // origin comes first, followed by the destinations
                items.add(
                    RouteConfigItem.Origin(
                        torvaVex.origin.address,
                        false,
                        !isInterCityService()
                    )
                )
                // Destinations keep their cached order after the origin, so the route list for two
                // stops is Origin, Destination, Destination.
                torvaVex.destinations.map { it.address }
                    .forEach { dest -> items.add(RouteConfigItem.Destination(dest)) }

                return items
            }

            val item = mapRouteItems()
            val destinationsLimit = ridePreviewServiceConfig.destinationsLimit
            val isInterCity = isInterCityService()
            // Same rule as canAddDestinationToRide, but built from the live service type flow
            // instead of UiState.
            val canAddStop = !isInterCity && !isPrebookService() && !isLineService()

            return AddressConfig(
                addresses = item,
                maxDestinationCount = destinationsLimit,
                isDestinationActionAllowed = !isInterCity,
                isAddDestinationAllowed = canAddStop
            ).toRouteConfigStableListUiModels()
        }

        fun buildNeedTrunkOption(): ToggleableOptionUiModel? {
            val config = serviceOptions?.needTrunk
            val shouldShow = shouldShowNeedTrunk()
            // The option is always built but returned only when shouldShow holds; a null result
            // hides the row. A null needTrunk in the preview starts as false.
            val option = ToggleableOptionUiModel(
                title = config?.title.orEmpty(),
                description = config?.description,
                value = torvaVex.needTrunk.orFalse()
            )
            return option.takeIf { shouldShow }
        }

        fun buildSilentModeOption(): ToggleableOptionUiModel? {
            val config = serviceOptions?.silentMode
            val shouldShow = shouldShowSilentMode()
            val silentModeOption = ToggleableOptionUiModel(
                title = config?.title.orEmpty(),
                description = config?.description,
                value = torvaVex.silentMode.orFalse()
            )
            // Same rule as buildNeedTrunkOption: null when hidden, and a null silentMode in the
            // preview starts as false.
            return silentModeOption.takeIf { shouldShow }
        }

        // Takes the flow's current value once; later changes to the selected service do not
        // rebuild the routes.
        val currentService = getSelectedServiceRidePreview.execute().value
        currentService?.ridePreviewServiceUiModel?.ridePreviewServiceConfig?.let { config ->
            val routes = buildRoutes(config)
            val needTrunkOption = buildNeedTrunkOption()
            val silentModeOption = buildSilentModeOption()

            applyState {
                copy(
                    routes = routes,
                    waitingTime = torvaVex.waitingTime,
                    needTrunkOption = needTrunkOption,
                    silentModeOption = silentModeOption,
                    showDiscountRow = isRidePreviewCategorizationEnabled(),
                )
            }
        }
    }

    fun onNeedTrunkChange(newValue: Boolean) {
        // Copying a null option gives null, so a change to a hidden option leaves the state
        // unchanged.
        applyState {
            copy(
                needTrunkOption = needTrunkOption?.copy(value = newValue)
            )
        }
    }

    /**
     * Same rule as onNeedTrunkChange: a hidden, null option stays null.
     */
    fun onSilentModeChange(newValue: Boolean) {
        applyState {
            copy(
                silentModeOption = silentModeOption?.copy(value = newValue)
            )
        }
    }

    fun onWaitingTimeChange(waitTime: Int) {
        applyState {
            copy(waitingTime = waitTime)
        }
    }

    /**
     * Only the first price entry is reported, and a missing price logs 0 for both amounts. Hidden
     * options are logged as false, and a missing service is passed as null.
     */
    fun logRideOptionsSubmitted() {
        val selectedService = currentSelectedService
        val price = selectedService?.prices?.firstOrNull()
        val service = selectedService?.let {
            RideCdpService(
                serviceKey = it.key.value,
                title = it.ridePreviewServiceConfig.title,
                categoryKey = it.ridePreviewServiceConfig.categoryType,
                price = price?.passengerShare ?: 0,
                discount = price?.discount ?: 0
            )
        }
        val state = RideCdpRideOptions(
            waitingTime = currentState.waitingTime,
            silentRide = currentState.silentModeOption?.value == true,
            needTrunk = currentState.needTrunkOption?.value == true,
            hasReturn = torvaVex.hasReturn,
            rewardApplied = torvaVex.ridePreviewSurpriseElement?.isApplied == true,
        )
        rideCdpEventLogger.logRideOptionsSelected(service, state)
    }

    /**
     * All three must hold. For example, the moto service key hides the trunk option even when the
     * config enables it.
     */
    private fun shouldShowNeedTrunk() =
        isExtraServiceOptionsAllowed && serviceOptions?.needTrunk?.enable.orFalse() && !isSollafenMoto()

    private fun shouldShowSilentMode() =
        isExtraServiceOptionsAllowed && serviceOptions?.silentMode?.enable.orFalse() && !isSollafenMoto()

    /**
     * True if current service is line service.
     */
    private fun isLineService() = serviceKey == ServiceCategoryType.LINE.getTypeName()

    /**
     * True if current service is prebook tile.
     */
    private fun isPrebookService() = currentAppServiceType() == AppServiceType.Tile.Prebook

    /**
     * True if current service is inter-city tile.
     */
    private fun isInterCityService() = currentAppServiceType() == AppServiceType.Tile.InterCity

    /**
     * Compares the raw serviceKey string with the category's type name, as isLineService does.
     */
    private fun isSollafenMoto() =
        ServiceCategoryType.SOLLAFEN_MOTO.getTypeName() == serviceKey

    /**
     * Reads the flow's current value synchronously, so the result depends on what the flow holds
     * at the moment of the call.
     */
    private fun currentAppServiceType(): AppServiceType =
        getApplicationServiceTypeUseCase.statedInFlow.value

    private fun observeApplicationService() {
        // Collection runs in viewModelScope on the IO dispatcher. Any exception ends the
        // collection after printing its stack trace, and appServiceType then keeps its last value.
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getApplicationServiceTypeUseCase.execute(viewModelScope).collect { appServiceType ->
                    applyState { copy(appServiceType = appServiceType) }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Reads the app config again on each call, unlike serviceOptions, which was captured at
     * construction.
     */
    private fun isRidePreviewCategorizationEnabled(): Boolean {
        val config = getAppConfigUseCase.execute().value
        return config?.torvaVexCategorization?.enable == true
    }

    private fun observeAppliedDiscount() {
        val isRidePreviewCategorizationEnabled = isRidePreviewCategorizationEnabled()
        // Decided once, at init. If categorization is off at that moment, discounts are never
        // observed, even if the config later turns it on.
        if (!isRidePreviewCategorizationEnabled) return

        viewModelScope.launch(ioDispatcher()) {
            // failures of the discount flow are ignored
            runCatching {
                // Any exception ends the collection silently, and appliedDiscount keeps its last
                // value.
                getAppliedDiscountFlowUseCase.execute().collect { appliedDiscount ->
                    applyState { copy(appliedDiscount = appliedDiscount) }
                }
            }
        }
    }

    data class UiState(
        val routes: ImmutableList<RouteUiModel> = persistentListOf(),
        val waitingTime: Int = 0,
        val needTrunkOption: ToggleableOptionUiModel? = null,
        val silentModeOption: ToggleableOptionUiModel? = null,
        val appServiceType: AppServiceType = AppServiceType.Tile.Cab,
        val showDiscountRow: Boolean = false,
        val appliedDiscount: AppliedDiscount? = null,
    ) {
        /**
         * Declared in the class body, so it is recomputed on every copy, yet it takes no part in
         * equals, hashCode or copy arguments.
         */
        val isInterCity: Boolean = appServiceType == AppServiceType.Tile.InterCity
    }
}
