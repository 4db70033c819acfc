package app.finding.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import analytics4.AnalyticsEventLogger
import analytics.events.conversionProposalEvent
import analytics4.log
import app.config4.GetAppConfigUseCase
import passenger.safety.state.SafetyCardStateUseCase as GetAddressConfigUseCase
import passenger.safety.state.RidePaymentStateUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.WritableSingleEventFlow
import app.android.ext.orFalse
import app.finding.content.FindingBottomSheetContentUseCase
import app.finding.usecase.CancelFindingInfoUseCase
import finding.guide.FindingGuideAnimation
import finding.guide.FindingGuideTextState
import finding.guide.IsUrgentRideAllowedUseCase
import finding.guide.NotifyBottomSheetExpandedUseCase
import finding.guide.ShouldShowMultipleServiceDialogUseCase
import giveup.ObserveGiveUpMitigatorActionUseCase
import inappalert.SetInAppAlertUseCase
import command.GetRideSummaryUseCase as GetIncentiveFindingTextUseCase
import app.extensions.executeLoadable
import app.conversionoffer.ConversionOfferUIModel
import app.conversionoffer.ui.ContentState as ConversionOfferBottomSheetState
import app.conversionoffer.usecases.AcceptProposalUseCase as AcceptMakerProposalUseCase
import app.conversionoffer.usecases.GetExpiryUseCase as GetConversionOfferExpiryUseCase
import app.conversionoffer.usecases.GetConversionOfferUseCase
import app.conversionoffer.usecases.SetExpiryUseCase as SetConversionOfferExpiryUseCase
import app.conversionoffer.usecases.SetConversionOfferUseCase
import multirequest.MultiRequestBatchCreateUseCase as CreateBatchRideRequestUseCase
import multirequest.MultiRequestBatchFetchUseCase as FetchMultipleRequestBatchUseCase
import multirequest.MultiRequestServicesFetchUseCase as FetchMultipleRequestOptionsUseCase
import multirequest.GetMultiRequestBatch as MultipleRequestBatchFlowUseCase
import app.datetime.format.ApiException
import galrotix.payment.row.GalrotixPaymentRowConfig as PaymentRowConfig
import galrotix.payment.row.PaymentRowState
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import ride.mapping2.FetchRideUseCase
import ride.mapping2.GetRideUseCase
import ride.mapping2.UpdateRideUseCase
import ride.mapping2.currentRide
import app.ride.state2.RidePreviewConfigHolder
import route.RouteConfig
import ridepreview.usecase.ServiceIconUrlFlowUseCase as SelectedServiceIconUrlUseCase
import app.architecture.StatefulFlowViewModel
import app.architecture.StringResource
import designsystem.button.ButtonState
import ui.safeclick.GuideTextVisibility
import ui.safeclick.SwipeDirection
import findingdriver.ui.model.FindingLoadingUIModel
import findingdriver.ui.model.MultiFlexUiModel
import findingdriver.ui.model.toMultiFlexUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import taxi.tap30.passenger.data.extensions.error
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggleExecutor
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.FindingCancellationInfo
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatch
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatchRequest
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestRidePriceUpdate
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class FindingDriverRedesignBottomSheetViewModel(
    internal val getRideUseCase: GetRideUseCase,
    private val getAddressConfigUseCase: GetAddressConfigUseCase,
    private val setBottomSheetGuideVisibilityUseCase: NotifyBottomSheetExpandedUseCase,
    private val getBottomSheetAnimatingGuideUseCase: FindingGuideAnimation,
    private val getFindingBottomSheetGuideTextStateUseCase: FindingGuideTextState,
    private val getFindingBottomSheetContentUseCase: FindingBottomSheetContentUseCase,
    internal val isUrgentEnableUseCase: IsUrgentRideAllowedUseCase,
    private val getPaymentUseCase: RidePaymentStateUseCase,
    private val getCancelFindingInfoUseCase: CancelFindingInfoUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    internal val conversionOfferUseCase: GetConversionOfferUseCase,
    private val getConversionOfferExpiryUseCase: GetConversionOfferExpiryUseCase,
    private val setConversionOfferExpiryUseCase: SetConversionOfferExpiryUseCase,
    internal val setConversionOfferUseCase: SetConversionOfferUseCase,
    private val acceptMakerProposalUseCase: AcceptMakerProposalUseCase,
    internal val fetchRideUseCase: FetchRideUseCase,
    internal val incentiveFindingTextUseCase: GetIncentiveFindingTextUseCase,
    internal val selectedServiceIconUrlUseCase: SelectedServiceIconUrlUseCase,
    internal val fetchMultipleRequestOptionsUseCase: FetchMultipleRequestOptionsUseCase,
    internal val multipleRequestBatchFlowUseCase: MultipleRequestBatchFlowUseCase,
    internal val ridePreviewConfigDataStore: RidePreviewConfigHolder,
    internal val shouldShowMultipleServiceDialogUseCase: ShouldShowMultipleServiceDialogUseCase,
    private val fetchMultipleRequestBatchUseCase: FetchMultipleRequestBatchUseCase,
    private val createBatchRideRequestUseCase: CreateBatchRideRequestUseCase,
    private val updateRideUseCase: UpdateRideUseCase,
    internal val setInAppAlertUseCase: SetInAppAlertUseCase,
    internal val logUserEventUseCase: AnalyticsEventLogger,
    private val featureToggleUseCase: FeatureToggleExecutor,
    private val observeGiveUpMitigatorActionUseCase: ObserveGiveUpMitigatorActionUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<FindingDriverRedesignBottomSheetViewModel.State>(
    State(),
    coroutineDispatcherProvider,
) {

    lateinit var localDensity: Density

    private val isSwiping = MutableStateFlow(value = Pair<Boolean, SwipeDirection?>(false, null))
    // Starts with None so min() always has an element. Only AddFavoriteFab is ever removed, so
    // None stays in the set.
    private val visibleTopBarStates = mutableSetOf(TopBarState.None)
    private val itemsHeight = MutableStateFlow<Map<String, Dp>>(mutableMapOf())

    // Runs once per view model. getApConfig comes first so isMultiFlexRedesignEnable is already in
    // state when setItemSize reads it.
    init {
        getApConfig()
        observeServiceIconUrl()
        observeCurrentRideAndGetMultipleRequestOptions()
        observeRide()
        getBottomSheetContent()
        getAddressConfig()
        observeBottomSheetHeight()
        observeGuideTextState()
        observeBottomSheetGuideVisibility()
        observePayment()
        observeGiveUpMitigation()
        // Maker-taker state and observers are set up only if the flag is on at construction. The
        // sheet state is reset to Idle before fetching.
        if (isConversionOfferEnabled()) {
            setConversionOfferBottomSheetState(ConversionOfferBottomSheetState.Idle)
            fetchConversionOfferDetailAndHandleExpiration()
            observeConversionOfferExpiration()
        }
    }

    private fun getApConfig() {
        val appConfig = getAppConfigUseCase.execute().value
        // Read once from the current config value, so the state flag does not follow later config
        // changes. isFindingPageMultiFlexRedesignEnabled re-reads on every call. A missing config
        // means false.
        val isEnabled = appConfig?.findingPageMelveRixRedesign?.enable ?: false
        applyState {
            copy(isMultiFlexRedesignEnable = isEnabled)
        }
    }

    fun setConversionOfferBottomSheetState(state: ConversionOfferBottomSheetState) {
        applyState { copy(conversionOfferBottomSheetState = state) }
    }

    // Returns -1 when the list has no Hidden marker.
    private fun indexOfNoneItem() = currentState
        .itemsList
        .indexOfFirst { it == FindingItem.HiddenItem }

    private fun getTopBarStates(): TopBarState {
        // Enum order is the priority: min() picks the lowest ordinal, so AddFavoriteFab beats
        // GuideText, and None wins only when nothing else is visible. Reordering the enum entries
        // changes which top bar shows.
        return visibleTopBarStates.toList().min()
    }

    fun onMultiFlexConfirmClick(selectedServiceKeys: List<String>, deliveryRequest: Int) {
        // Without a current ride batch id, no request is sent and state is left untouched.
        val batchId = getRideUseCase.currentRide()?.batchId ?: return
        executeLoadable(
            currentState.multiFlexRequest,
            {
                createBatchRideRequestUseCase.execute(
                    MultiRequestBatchRequest(batchId, selectedServiceKeys, deliveryRequest)
                )
            },
            { resource: Resource<Unit> ->
                onMultiFlexRequestResult(batchId, resource)
            },
        )
    }

    private fun onMultiFlexRequestResult(batchId: String, resource: Resource<Unit>) {
        // A success triggers an options refresh instead of being written to multiFlexRequest. Only
        // non-success results are stored there.
        if (resource is Success) {
            viewModelScope.launch(ioDispatcher()) { refreshMultiFlexData(batchId) }
        } else {
            applyState {
                copy(multiFlexRequest = resource)
            }
        }
    }

    private suspend fun refreshMultiFlexData(batchId: String) {
        val multiRequestServicesWrapper = fetchMultipleRequestOptionsUseCase.execute(batchId)
        val currentBatch = multipleRequestBatchFlowUseCase.execute().first()
        // Preselection uses the batch's services if a batch exists. Otherwise it uses the current
        // ride's single service key, or an empty list when there is no ride.
        val preselectedServices = currentBatch?.services?.map { it.serviceKey } ?: run {
            val ride = getRideUseCase.currentRide()
            listOfNotNull(ride?.serviceKey)
        }

        // Without preview config, multiFlexData keeps its previous value.
        val config = ridePreviewConfigDataStore.config ?: return

        applyState {
            copy(
                multiFlexData = multiRequestServicesWrapper.toMultiFlexUiModel(
                    preselectedServices,
                    config
                )
            )
        }
    }

    fun onMultiFlexExpandedChange(expanded: Boolean) {
        applyState {
            copy(isMultiFlexExpanded = expanded)
        }
    }

    private fun observeGiveUpMitigation() {
        val actions = observeGiveUpMitigatorActionUseCase.execute()
        viewModelScope.launch(ioDispatcher()) {
            actions.collect { }
        }
    }

    private fun observeServiceIconUrl() {
        // Runs when either the redesign or multi-request is enabled.
        if (!isFindingPageMultiFlexRedesignEnabled() && !isMultiRequestEnabled())
            return
        val batches = getRideUseCase.getRide()
            .filterNotNull()
            .distinctUntilChangedBy { it.batchId }
            .map { ride -> fetchMultipleServiceBatch(ride.batchId) }
        viewModelScope.launch(ioDispatcher()) {
            batches.collect { multiRequestBatch ->
                if (multiRequestBatch == null)
                    return@collect
                val preview = multiRequestBatch.getIconUrlsForBatch()
                applyState {
                    copy(activeRequestIcons = preview)
                }
            }
        }
    }

    private fun MultiRequestBatch.getIconUrlsForBatch(): List<String> {
        val serviceKeys = this.services
            .map { RidePreviewServiceKey(it.serviceKey) }
        return buildList {
            addAll(getRidePreviewIconUrls(serviceKeys))
        }
    }

    suspend fun fetchMultipleServiceBatch(batchId: String?): MultiRequestBatch? {
        // Any exception from the fetch becomes null. The return inside the lambda exits the whole
        // function, because runCatching is inline.
        return runCatching {
            if (!isMultiRequestEnabled() && !isFindingPageMultiFlexRedesignEnabled())
                return null
            batchId?.let { fetchMultipleRequestBatchUseCase.execute(it) }
        }.getOrNull()
    }

    private fun observeServiceCalling() {
        if (isFindingPageMultiFlexRedesignEnabled()) return
        if (!isMultiRequestEnabled())
            return
        viewModelScope.launch(ioDispatcher()) {
        }
    }

    private fun observeCurrentRideAndGetMultipleRequestOptions() {
        if (!isMultiRequestEnabled() && !isFindingPageMultiFlexRedesignEnabled())
            return
        val rides = getRideUseCase.getRide().filterNotNull().distinctUntilChangedBy { it.batchId }
        viewModelScope.launch(ioDispatcher()) {
            MultipleRequestCollectLambda(MultiRequestMappingFlow(rides, this@FindingDriverRedesignBottomSheetViewModel))()
        }
    }

    /** Set once the multiple-request dialog has been offered for the current batch. */
    internal var isObservingMultiRequests = false

    internal fun observeMultiRequestUpdates() {
        viewModelScope.launch(ioDispatcher()) { MultipleRequestDialogLauncher(this@FindingDriverRedesignBottomSheetViewModel)() }
    }

    private fun observeBottomSheetGuideVisibility() {
        // Skipped while another top bar state covers the guide.
        val guideVisibility = getBottomSheetAnimatingGuideUseCase.execute(isSwiping).filter {
            currentState.topBarState == TopBarState.GuideText
                    || currentState.topBarState == TopBarState.None
        }
        viewModelScope.launch(ioDispatcher()) {
            guideVisibility.collect { isGuideExpanded ->
                applyState { copy(isGuideExpanded = isGuideExpanded) }
            }
        }
    }

    private fun observeGuideTextState() {
        val guideTextStates = getFindingBottomSheetGuideTextStateUseCase.execute(isSwiping)
        viewModelScope.launch(ioDispatcher()) {
            guideTextStates.collect { guideTextState ->
                applyState { copy(guideTextState = guideTextState) }
            }
        }
    }

    private fun getAddressConfig() {
        val addressConfig = getAddressConfigUseCase.execute()
        viewModelScope.launch(ioDispatcher()) {
            addressConfig.collect { }
        }
    }

    private fun getBottomSheetContent() {
        applyState { copy(itemsList = getFindingBottomSheetContentUseCase.execute()) }
    }

    private fun observePayment() {
        val paymentState = getPaymentUseCase.execute()
        viewModelScope.launch(ioDispatcher()) {
            paymentState.collect { }
        }
    }

    private fun observeRide() {
        val rides = getRideUseCase.getRide().filterNotNull()
        viewModelScope.launch(ioDispatcher()) {
            BatchStatusMapFlow(rides, this@FindingDriverRedesignBottomSheetViewModel).collect { }
        }
    }

    // True whenever the list contains the Hidden marker at all.
    private fun getItemsVisibility(): Boolean = currentState.itemsList.any { it == FindingItem.HiddenItem }

    // Items at or before the Hidden marker count as visible. With no marker the index is -1, so
    // every key returns false.
    internal fun isItemVisible(itemKey: String): Boolean {
        val noneItemIndex = indexOfNoneItem()
        currentState.itemsList.forEachIndexed { index, item ->
            if (item.getKey() == itemKey && index <= noneItemIndex) {
                return true
            }
        }
        return false
    }

    fun setSwipingState(isSwiping: Boolean, swipeDirection: SwipeDirection) {
        // The whole pair is replaced, so a change of direction alone also emits.
        this.isSwiping.value = Pair(isSwiping, swipeDirection)
    }

    fun updateAddFavoriteFabStatus(show: Boolean) {
        if (show) {
            addTopBarState(TopBarState.AddFavoriteFab)
        } else {
            removeTopBarState(TopBarState.AddFavoriteFab)
        }
    }

    private fun observeConversionOfferExpiration() {
        viewModelScope.launch(ioDispatcher()) {
        }
    }

    private fun fetchConversionOfferDetailAndHandleExpiration() {
        viewModelScope.launch(ioDispatcher()) {
            loadConversionOffer()
        }
    }

    private fun observeBottomSheetHeight() {
        viewModelScope.launch(ioDispatcher()) {
            itemsHeight.collect { }
        }
    }

    internal fun addTopBarState(topBarState: TopBarState) {
        visibleTopBarStates.add(topBarState)
        state.value = state.value.copy(topBarState = getTopBarStates())
    }

    internal fun removeTopBarState(topBarState: TopBarState) {
        visibleTopBarStates.remove(topBarState)
        state.value = state.value.copy(topBarState = getTopBarStates())
    }

    private fun isEarlyGiveUpWarningEnabled(): Boolean {
        val appConfig = getAppConfigUseCase.execute().value
        val enabled = appConfig?.earlyGiveUpWarning?.enable
        return enabled.orFalse()
    }

    fun setBottomSheetExpanded(isExpanded: Boolean) {
        // Only expanding the sheet notifies. Collapsing does nothing here.
        if (isExpanded)
            setBottomSheetGuideVisibilityUseCase.execute()
    }

    fun acceptMakerProposal(id: String, token: String) {
        applyState {
            // Both proposal resources switch to Loading before the request starts.
            copy(
                makerProposal = Loading,
                makerProposalStatus = Loading,
            )
        }
        executeLoadable(
            currentState.garmeLia,
            {
                acceptMakerProposalUseCase.execute(id, token)
            },
            { onAcceptMakerProposalResult(it) },
        )
    }

    private fun onAcceptMakerProposalResult(result: Resource<Pair<String, String>>) {
        result.onLoad { makerProposal ->
            val offerId = currentState.garmeLia.data?.id
            log(conversionProposalEvent(offerId, "SUCCESSFUL_ACCEPT"))
            setConversionOfferUseCase.execute(null)
            applyState {
                copy(
                    garmeLia = Idle,
                    makerProposal = Success(Unit),
                    makerProposalStatus = Success(makerProposal.second),
                )
            }
            viewModelScope.launch(ioDispatcher()) {
            }
        }
        // Runs for every failure. Only the branch below clears the stored offer.
        result.onFailed { t: Throwable, m: String? ->
            if (t.isServerErrorWithMessage) {
                val offerId = currentState.garmeLia.data?.id
                log(conversionProposalEvent(offerId, "PROPOSAL_REJECT"))
                setConversionOfferUseCase.execute(null)
                applyState { copy(garmeLia = Idle) }
            }
            applyState { copy(makerProposalStatus = Failure(t, m)) }
        }
    }

    // Unknown host and both timeout types count as connectivity failures and always yield false.
    // Anything else is true only when error() yields a non-null error with a non-empty message.
    private val Throwable.isServerErrorWithMessage: Boolean
        get() = when (this) {
            is UnknownHostException, is TimeoutException, is SocketTimeoutException -> {
                false
            }
            else -> {
                val serverError = this.error { message ->
                    if (this is ApiException) message else ""
                }
                serverError != null && !serverError.message.isNullOrEmpty()
            }
        }

    fun cancelFinding() {
        executeLoadable(
            currentState.cancelState,
            {
                getCancelFindingInfoUseCase.execute()
            },
            { onCancelInfoResult(it) },
        )
    }

    fun clearCancelState() {
        applyState { copy(cancelState = Idle) }
    }

    fun dismissProposal() {
        // Clears both the stored proposal and its expiry. makerProposalStatus is left as it is.
        setConversionOfferUseCase.execute(null)
        setConversionOfferExpiryUseCase.execute(null, null)
        applyState {
            copy(
                garmeLia = Idle,
                makerProposal = Idle,
            )
        }
    }

    fun clearMakerProposalStatus() { applyState { copy(makerProposalStatus = Idle) } }

    private fun onCancelInfoResult(result: Resource<FindingCancellationInfo>) {
        result.onLoad { cancelInfo ->
            applyState {
                copy(
                    cancelState = Success(
                        if (isEarlyGiveUpWarningEnabled()) cancelInfo else cancelInfo.copy(earlyGiveUpWarning = null)
                    )
                )
            }
        }
        result.onFailed { t: Throwable, m: String? ->
            applyState { copy(cancelState = Failure(t, m)) }
        }
    }

    fun onMultipleRequestButtonClick() {
        logUserEventUseCase.execute("cab_finding_multiple_request_button_click")
        // copy() keeps the same flow instance, so every State copy emits to the same collectors.
        currentState.shouldShowMultipleRequestDialog.tryEmit(Unit)
    }

    fun setItemSize(key: String, size: Dp) {
        var sizeTemp = size
        // A measured item keeps its first non-zero size.
        if (itemsHeight.value.keys.contains(key) && (!itemsHeight.value.keys.contains(key) || (itemsHeight.value[key] != 0.dp))) {
            return
        }
        // A new map is assigned because StateFlow emits only on an unequal value. Mutating the
        // current map in place and reassigning it would not notify itemsHeight collectors.
        itemsHeight.value = itemsHeight.value.toMutableMap().apply {
            // With the multi-flex redesign on, the divider is stored as 175.dp whatever size was
            // measured.
            if (key == FindingItem.DividerItem.getKey() && currentState.isMultiFlexRedesignEnable)
                sizeTemp = 175.dp
            this[key] = sizeTemp
        }
    }

    fun setDensity(localDensity: Density) {
        this.localDensity = localDensity
    }

    private fun applyRidePriceUpdate(priceUpdate: MultiRequestRidePriceUpdate) {
        // A null ride stays null. price is set from passengerShare as well. The existing discount
        // is kept when the update carries none.
        updateRideUseCase.updateRide { ride ->
            ride?.copy(
                passengerShare = priceUpdate.passengerShare,
                discountAmount = priceUpdate.discount ?: ride.discountAmount,
            )
        }
    }

    data class State(
        val routes: ImmutableList<RouteConfig> = persistentListOf(),
        val bottomSheetHeight: Dp = 375.dp,
        val itemsList: ImmutableList<FindingItem> = persistentListOf(),
        val isGuideExpanded: Boolean = false,
        val guideTextState: GuideTextVisibility = GuideTextVisibility.Gone,
        val topBarState: TopBarState = TopBarState.None,
        val cancelState: Resource<FindingCancellationInfo> = Idle,
        val garmeLia: Resource<ConversionOfferUIModel> = Idle,
        val makerProposal: Resource<Unit> = Idle,
        val makerProposalStatus: Resource<String> = Idle,
        val conversionOfferBottomSheetState: ConversionOfferBottomSheetState = ConversionOfferBottomSheetState.Idle,
        val paymentRowConfig: PaymentRowConfig? = PaymentRowConfig(
            PaymentRowState.Loading,
            StringResource.Text(""),
            null,
            false,
        ),
        val fingingLoadingUIModel : FindingLoadingUIModel? = null,
        val multiRequestButtonState: ButtonState = ButtonState.Disabled,
        val multiRequestButtonTitle: String? = null,
        val activeRequestIcons : List<String>? = null,
        val shouldShowMultipleRequestDialog: WritableSingleEventFlow<Unit> = MutableSingleEventFlow(),
        val isMultiFlexRedesignEnable : Boolean = false,
        val multiFlexData: MultiFlexUiModel? = null,
        val multiFlexRequest: Resource<Unit> = Idle,
        val isMultiFlexExpanded: Boolean = false,
    ) {
        /**
         * Declared in the body, so it is excluded from equals/copy arguments. Each copy() builds a
         * new State and recomputes it. Example: 375dp + 116dp (multiFlexData set) + 64dp (button
         * enabled) + 64dp (guide expanded) = 619dp.
         */
        val bottomSheetPeekHeight = calculateBottomSheetHeight()

        private fun calculateBottomSheetHeight(): Dp {
            var height = bottomSheetHeight
            if (multiFlexData != null) {
                height += 116.dp
            }
            if (multiRequestButtonState == ButtonState.Enabled) {
                height += hintAddedBottomSheetHeight
            }
            if (isGuideExpanded) {
                height += hintAddedBottomSheetHeight
            }
            return height
        }

        companion object {
            /**
             * The same 64dp is added for the enabled multi-request button and for the expanded
             * guide.
             */
            internal val hintAddedBottomSheetHeight = 64.dp
        }
    }

    enum class TopBarState {
        AddFavoriteFab,
        GuideText,
        None;
    }

    private fun getRidePreviewIconUrls(ridePreviewServiceKeys: List<RidePreviewServiceKey>): List<String> {
        val config = ridePreviewConfigDataStore.config ?: return emptyList()
        // Keys without a category or icon URL are dropped, so the result can be shorter than the
        // batch's services.
        return ridePreviewServiceKeys.mapNotNull { serviceKey ->
            config.serviceCategories[serviceKey.value]?.iconUrl
        }
    }

    internal fun isFindingPageMultiFlexRedesignEnabled(): Boolean {
        val appConfig = getAppConfigUseCase.execute().value
        val enabled = appConfig?.findingPageMelveRixRedesign?.enable
        return enabled.orFalse()
    }

    internal fun isMultiRequestEnabled(): Boolean {
        val appConfig = getAppConfigUseCase.execute().value

        val serverEnabled = appConfig?.findingPageMultiRequests?.enable ?: false
        val multiRequestsFeatureToggleEnabled =
            featureToggleUseCase.execute(FeatureToggle.MultiRequests).value

        // Multi-request needs both the server config and the local feature toggle. Either one off
        // disables it.
        return serverEnabled && multiRequestsFeatureToggleEnabled

    }

    fun getRideId() = getRideUseCase.getRide().value?.id

    fun isConversionOfferEnabled() = getAppConfigUseCase.execute().value?.garmeLia?.enable ?: false
}
