package app.discount.preview

import androidx.lifecycle.viewModelScope
import analytics4.AnalyticsEventLogger as UserEventLogger
import app.config4.GetAppConfigUseCase
import app.data.sync.DiscountCategory
import app.data.sync.DiscountCenterData
import app.dispatch.CoroutineDispatcherProvider
import app.events.LegacyEffect
import app.events.Observable
import app.extensions.executeLoadable
import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive
import app.incentive.model.IncentiveEvent
import app.incentive.model.OfferPromptType
import app.incentive.model.RideOfferMode
import app.incentive.ui.toIncentiveItemUIModel
import app.incentive.ui.toQuesInfoDialogUIModel
import app.incentive.ui.toQuestWinDialogUIModel
import command.TaskRunner as ClaimIncentiveRewardUseCase
import command.ReturnRideStatusUseCase as GetIncentiveQuestUseCase
import command.CalleVelListener as OnTriggerIncentiveUseCase
import command.RideFilter as ShouldTriggerIncentiveUseCase
import app.location18.toLatLng
import app.orderhistory.category.CategoryUiModel
import app.orderhistory.category.mapToCategoryModel
import app.orderhistory.category.mapToUiModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.service.AppServiceSelector as SetSelectedServiceUseCase
import app.architecture.StatefulFlowViewModel
import app.architecture.StringResource
import task.IntTask as GetUserIdUseCase
import deeplink.DeepLinkDefinition
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import superapp.analytics.events.onDiscountItemCopyClickedEvent
import superapp.analytics.events.onDiscountItemShowClickedEvent
import superapp.discountcenter.usecase.GetDiscountCenterDataUseCase
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.QuestConfig
import taxi.tap30.passenger.feature.superapp.R
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount

/**
 * Loads in a fixed chain: discounts first, then on their success the app config, then the
 * incentive quest only when the config enables one.
 */
class OldDiscountCenterViewModel(
    private val getDiscountCenterDataUseCase: GetDiscountCenterDataUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getIncentiveQuestUseCase: GetIncentiveQuestUseCase,
    private val shouldTriggerEventUseCase: ShouldTriggerIncentiveUseCase,
    private val onTriggerEventUseCase: OnTriggerIncentiveUseCase,
    private val claimIncentiveRewardUseCase: ClaimIncentiveRewardUseCase,
    private val setSelectedServiceUseCase: SetSelectedServiceUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val userEventLogger: UserEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<OldDiscountCenterViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    private fun loadAppConfig() {
        // Without a config value, isLoading is left at true and no quest is loaded.
        val appConfig = getAppConfigUseCase.execute().value ?: return
        applyState { applyQuestConfig(appConfig, this) }

        // Without an enabled classic quest or a visible return ride quest there is nothing to load
        if (!appConfig.quest.classic.enable &&
            (!appConfig.quest.evraLio.enable || !appConfig.quest.evraLio.shouldShowInLannoDor)
        ) {
            // The quest will not load, so isLoading is cleared here; otherwise stopLoading clears
            // it once quest data arrives.
            applyState { resetQuestConfig(this) }
        } else {
            loadIncentiveQuest()
        }
    }

    private fun applyQuestConfig(appConfig: AppConfig, state: State) = state.copy(questConfig = appConfig.quest)
    private fun resetQuestConfig(state: State) = state.copy(isLoading = false)

    private fun resetDiscounts(state: State) = state.copy(claimState = Idle)

    /**
     * claimState goes back to Idle on every load, which also clears isClaimed on the quest card.
     * selectCategory does not reload; the filtering happens in State.categoryDiscounts.
     */
    fun getDiscounts(isForce: Boolean = false) {
        applyState { resetDiscounts(this) }
        executeLoadable(
            currentState.discounts,
            { getDiscountCenterDataUseCase.execute(currentState.selectedCategory.mapToCategoryModel(), isForce) },
            { handleDiscountCenterData(it) },
        )
    }

    private fun handleDiscountCenterData(discountCenterData: Resource<DiscountCenterData>) {
        applyState { applyDiscountCenterData(discountCenterData, this) }

        // Each successful discount load, forced ones included, reloads the config and, when
        // enabled, the quest.
        discountCenterData.onLoad { onDiscountCenterLoaded(it) }
        discountCenterData.onFailed { _, message -> onDiscountCenterFailed(message) }
    }

    private fun applyDiscountCenterData(
        discountCenterData: Resource<DiscountCenterData>,
        state: State,
    ) = state.copy(
        discounts = discountCenterData.map { discountData -> discountData.toPersistentDiscounts() },
        categories = discountCenterData.map { discountData -> discountData.toPersistentCategories() }
    )

    private fun DiscountCenterData.toPersistentDiscounts(): ImmutableList<Discount> =
        persistentListOf(*discounts.toTypedArray())

    private fun DiscountCenterData.toPersistentCategories(): ImmutableList<CategoryUiModel> =
        persistentListOf(*categories.map { it.mapToUiModel() }.toTypedArray())

    private fun onDiscountCenterLoaded(discountCenterData: DiscountCenterData) {
        loadAppConfig()
    }

    private fun onDiscountCenterFailed(message: String?) {
        viewModelScope.launch {
            // Navigation effects are fired on the immediate dispatcher, as in the other nav
            // helpers here.
            withContext(immediateDispatcher()) { currentState.navErrorBottomSheet() }
        }
    }

    private fun loadIncentiveQuest() {
        executeLoadable(
            currentState.incentiveQuest,
            { getIncentiveQuestUseCase.execute(null, true) },
            { onIncentiveQuestLoaded(it) },
        )
    }

    private fun onIncentiveQuestLoaded(
        incentiveQuest: Resource<Incentive?>,
    ) {
        applyState { applyIncentiveQuest(incentiveQuest, this) }

        incentiveQuest.onLoad { onIncentiveQuestData(it) }
        incentiveQuest.onFailed { _, message -> onIncentiveQuestFailed(message) }
    }

    private fun applyIncentiveQuest(
        incentiveQuest: Resource<Incentive?>,
        state: State,
    ) = state.copy(incentiveQuest = incentiveQuest)

    /**
     * Surprise elements and quests whose type is switched off in questConfig are replaced with
     * Success(null), so every quest-derived UI model below turns null.
     */
    private fun onIncentiveQuestData(incentive: Incentive?) {
        if (incentive?.type == RideOfferMode.SurpriseElement) {
            applyState { showSurpriseElement(this) }
        }

        val questConfig = currentState.questConfig
        if (incentive?.type == RideOfferMode.Classic && !questConfig.classic.enable) { applyState { showClassicQuestDisabled(this) } }

        if (incentive?.type == RideOfferMode.EvraLio && (!questConfig.evraLio.enable || !questConfig.evraLio.shouldShowInLannoDor)) { applyState { showReturnRideDisabled(this) } }

        applyState { stopLoading(this) }
        // showWinDialogIfReady reads currentState, so a quest replaced with Success(null) just
        // above makes it return early.
        if (questConfig.classic.enable) showWinDialogIfReady()
    }

    private fun showSurpriseElement(state: State) = state.copy(incentiveQuest = Success(null))

    private fun showClassicQuestDisabled(state: State) = state.copy(incentiveQuest = Success(null))

    private fun showReturnRideDisabled(state: State) = state.copy(incentiveQuest = Success(null))

    private fun stopLoading(state: State) = state.copy(isLoading = false)

    private fun onIncentiveQuestFailed(message: String?) {
        viewModelScope.launch {
            withContext(immediateDispatcher()) { currentState.navErrorBottomSheet() }
        }
    }

    private fun trackReturnInfoDialogOpen() {
        userEventLogger.execute("quest_dc_return_info_dialog_open")
    }

    private fun trackReturnSuggestionDialogOpen() {
        userEventLogger.execute("quest_dc_return_suggestion_dialog_open")
    }

    private fun trackReturnToOriginClick(remainingTime: Long?) {
        userEventLogger.execute(
            "quest_dc_return_to_origin_click",
            mapOf("remainingTime" to (remainingTime ?: "null")),
        )
    }

    private fun onClaimResult(claimResult: Resource<Unit>) {
        applyState { applyClaimState(claimResult, this) }

        claimResult.onLoad { onClaimSuccess(it) }
        claimResult.onFailed { _, message -> onClaimFailed(message) }
    }

    private fun applyClaimState(
        claimResult: Resource<Unit>,
        state: State,
    ) = state.copy(claimState = claimResult)

    private fun onClaimSuccess(unit: Unit) {
        launch {
            withContext(immediateDispatcher()) { currentState.navBack() }
        }
    }

    private fun onClaimFailed(message: String?) {
        launch {
            withContext(immediateDispatcher()) {
                currentState.claimErrorMessage(
                    message?.let { StringResource.TextStringResource(it) } ?: StringResource.ResStringResource(R.string.error_happened)
                )
            }
        }
    }

    fun selectCategory(category: CategoryUiModel) {
        applyState { applySelectedCategory(category, this) }
    }

    private fun applySelectedCategory(category: CategoryUiModel, state: State) = state.copy(selectedCategory = category)

    private fun applySelectedDiscount(discount: Discount, state: State) = state.copy(selectedDiscount = discount)

    fun onClaimQuestClick() {
        executeLoadable(
            currentState.claimState,
            { claimIncentiveRewardUseCase.execute() },
            { onClaimResult(it) },
        )
    }

    /**
     * The discount is stored in state before the bottom sheet opens, so the sheet reads the new
     * selection.
     */
    fun onClickOpenModalBottomSheet(selectedDiscount: Discount) {
        trackDiscountShowClicked(selectedDiscount)
        selectDiscount(selectedDiscount)
        currentState.navProgressiveDiscountBottomSheet.invoke()
    }

    fun onCouponClicked(discount: Discount) {
        onDiscountItemCopyClickedEvent(getUserIdUseCase.execute(), discount.title, discount.couponCode)
    }

    fun trackDiscountShowClicked(discount: Discount) {
        onDiscountItemShowClickedEvent(getUserIdUseCase.execute(), discount.title, discount.couponCode)
    }

    fun onLaunch() {
        getDiscounts()
    }

    fun selectDiscount(discount: Discount) {
        applyState { applySelectedDiscount(discount, this) }
    }

    private fun showWinDialogIfReady() {
        val quest = currentState.incentiveQuest.data ?: return

        val event = IncentiveEvent(quest.id, OfferPromptType.ClassicWinDialog)

        // The && chain only consults shouldTriggerEventUseCase for a classic quest in READY
        // status.
        val shouldTriggerWinDialog = quest.type == RideOfferMode.Classic &&
                quest.status == ApplyStatus.READY &&
                shouldTriggerEventUseCase.execute(event)

        if (shouldTriggerWinDialog) {
            launch {
                withContext(immediateDispatcher()) { currentState.navIncentiveWinDialog() }
            }
            // The event is recorded only when the win dialog is actually launched.
            onTriggerEventUseCase.execute(event)
        }
    }

    fun onQuestCardClick() {
        when (val quest = currentState.incentiveQuest.data) {
            null -> Unit
            is Incentive.IncentiveClassic -> {
                // A READY classic quest opens the win dialog; any other status opens the info
                // dialog.
                if (quest.status == ApplyStatus.READY) currentState.navIncentiveWinDialog() else currentState.navIncentiveInfoDialog()
            }
            is Incentive.IncentiveReturnRide -> {
                // Without a ride suggestion the return ride quest can only show info; with one it
                // offers the return ride dialog.
                if (quest.dalraTo == null) {
                    trackReturnInfoDialogOpen()
                    currentState.navIncentiveInfoDialog()
                } else {
                    trackReturnSuggestionDialogOpen()
                    currentState.navReturnRideDialog()
                }
            }
            is Incentive.IncentiveSurpriseElement -> Unit
            is Incentive.IncentiveBackToBack -> Unit
        }
    }

    /**
     * Discount failure is checked first. The quest loads only after discounts succeed, so both
     * cannot be retried at once.
     */
    fun onRetry() {
        when {
            currentState.discounts is Failure -> getDiscounts()
            currentState.incentiveQuest is Failure -> loadIncentiveQuest()
        }
    }

    /**
     * Does nothing unless the quest is a return ride with a suggestion. The Cab service is
     * selected before navigating to the ride preview.
     */
    fun onReturnToOriginClick() {
        val quest = currentState.incentiveQuest.data ?: return
        if (quest !is Incentive.IncentiveReturnRide) return
        val suggestion = quest.dalraTo ?: return
        // expiresAt is logged under the "remainingTime" key.
        trackReturnToOriginClick(quest.expiresAt.value)
        setSelectedServiceUseCase.execute(AppServiceType.Tile.Cab)
        currentState.navRideRequest(
            DeepLinkDefinition.createForRidePreview(
                suggestion.origin.toLatLng(),
                listOf(suggestion.destination.toLatLng()),
                null,
                null,
                0,
                false,
                false
            )
        )
    }

    data class State(
        val discounts: Resource<ImmutableList<Discount>> = Idle,
        val categories: Resource<ImmutableList<CategoryUiModel>> = Idle,
        val isLoading: Boolean = true,
        val selectedDiscount: Discount? = null,
        val incentiveQuest: Resource<Incentive?> = Idle,
        val claimState: Resource<Unit> = Idle,
        val claimErrorMessage: Observable<StringResource> = Observable(),
        val selectedCategory: CategoryUiModel = CategoryUiModel.AllCategory,
        val questConfig: QuestConfig = QuestConfig.default,

        val navIncentiveInfoDialog: LegacyEffect = LegacyEffect(),
        val navIncentiveWinDialog: LegacyEffect = LegacyEffect(),
        val navReturnRideDialog: LegacyEffect = LegacyEffect(),
        val navRideRequest: Observable<DeepLinkDefinition.RideLocationsSelected> = Observable(),

        val navErrorBottomSheet: LegacyEffect = LegacyEffect(),
        val navProgressiveDiscountBottomSheet: LegacyEffect = LegacyEffect(),
        val navBack: LegacyEffect = LegacyEffect(),
    ) {
        /**
         * Derived once per State instance from discounts and selectedCategory; copy() builds a new
         * instance, so it follows both. Stays null while discounts holds no data.
         */
        val categoryDiscounts: ImmutableList<Discount>? = discounts.data
            ?.filter { selectedCategory.mapToCategoryModel().matchesCategory(expectedCategories = it.categoryKeys) }
            ?.let { persistentListOf(*it.toTypedArray()) }

        // The empty category matches every discount, a custom one only discounts listing its key
        fun DiscountCategory.matchesCategory(expectedCategories: List<String>) = when (this) {
            is DiscountCategory.EmptyCategory -> true
            is DiscountCategory.CustomCategory -> expectedCategories.any { it == this.key }
        }

        /**
         * isClaimed is true only after a successful claim, and is reset by getDiscounts.
         */
        val incentiveItemUIModel = incentiveQuest.data?.let {
            it.toIncentiveItemUIModel(
                claimed = claimState is Success,
                category = selectedCategory.mapToCategoryModel()
            )
        }
        /**
         * Drives the loading state of the win dialog's claim action while a claim is in flight.
         */
        val incentiveWinDialogUIModel = incentiveQuest.data?.toQuestWinDialogUIModel(
            loading = claimState is Loading
        )
        val incentiveInfoDialogUIModel = incentiveQuest.data?.toQuesInfoDialogUIModel()
    }
}
