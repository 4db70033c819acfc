package discount.center.viewmodel

import androidx.lifecycle.viewModelScope
import app.android.ext.getTypeName
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.dispatch.CoroutineDispatcherProvider
import app.events.LegacyEffect
import app.events.Observable
import app.extensions.executeLoadable
import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive
import app.incentive.model.IncentiveEvent
import app.incentive.model.OfferPromptType
import app.incentive.model.RideOfferMode
import app.incentive.ui.IncentiveItemUIModel
import app.incentive.ui.toIncentiveItemUIModel
import app.incentive.ui.toQuesInfoDialogUIModel
import app.incentive.ui.toQuestWinDialogUIModel
import app.location18.toLatLng
import app.orderhistory.category.CategoryUiModel
import app.orderhistory.category.mapToCategoryModel
import app.orderhistory.category.mapToUiModel
import app.config4.GetAppConfigUseCase
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.service.AppServiceSelector
import app.architecture.StatefulFlowViewModel
import app.architecture.StringResource
import task.IntTask
import analytics4.AnalyticsEventLogger
import command.RideFilter
import command.CalleVelListener
import command.ReturnRideStatusUseCase
import command.TaskRunner
import deeplink.DeepLinkDefinition
import discount.center.FetchDiscountCenterUseCase
import discount.center.GetDiscountCategoriesUseCase
import discount.center.GetDiscountsUseCase
import discountcenter.ui.mapToViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import superapp.analytics.events.onCategoryClickedEvent
import superapp.analytics.events.onDiscountCenterCardActionClicked
import superapp.analytics.events.onDiscountCenterCardClicked
import superapp.analytics.events.onDiscountCenterSpecialOfferScroll
import superapp.analytics.events.onDiscountCenterSpecialShowAllClicked
import superapp.analytics.events.onDiscountItemCopyClickedEvent
import taxi.tap30.passenger.feature.superapp.R
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.QuestConfig
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.SpecialDiscount

/**
 * Holds the discount center screen state. Categories and discounts come from long-lived flows
 * started in init, while the fetch use case is only triggered here and its data returns through
 * those flows.
 */
class DiscountCenterViewModel(
    private val getDiscountsUseCase: GetDiscountsUseCase,
    private val getCategoriesUseCase: GetDiscountCategoriesUseCase,
    private val fetchDiscountsCenterUseCase: FetchDiscountCenterUseCase,
    private val getIncentiveQuestUseCase: ReturnRideStatusUseCase,
    private val onTriggerEventUseCase: CalleVelListener,
    private val shouldTriggerEventUseCase: RideFilter,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val getUserIdUseCase: IntTask,
    private val setSelectedServiceUseCase: AppServiceSelector,
    private val userEventLogger: AnalyticsEventLogger,
    private val claimIncentiveRewardUseCase: TaskRunner,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<DiscountCenterViewModel.State>(
    DiscountCenterViewModel.State(
        categories = Idle,
        specialOffers = Idle,
        questItems = Idle,
        discounts = Idle,
        selectedCategory = CategoryUiModel.AllCategory,
        incentiveQuest = Idle,
    ),
    coroutineDispatcherProvider
) {

    val navBack = LegacyEffect()
    val navIncentiveInfoDialog = LegacyEffect()
    val navIncentiveWinDialog = LegacyEffect()
    val navReturnRideDialog = LegacyEffect()
    val navRideRequest = Observable<DeepLinkDefinition.RideLocationsSelected>()
    val navErrorBottomSheet = LegacyEffect()

    init {
        observeCategories()
        observeDiscounts()
        loadAppConfig()
        fetchDiscountList()
    }

    /**
     * Despite the name, this only puts the two discount lists into Loading; the quest state is
     * left as is. They leave Loading when the discounts flow in observeDiscounts emits again, or
     * go to Failure when the fetch fails.
     */
    fun reloadDiscountsAndQuest() = applyState {
        copy(
            specialOffers = Loading,
            discounts = Loading,
        )
    }

    fun logReturnInfoDialogOpen() {
        userEventLogger.execute(EVENT_NAME_RETURN_INFO_DIALOG_OPEN)
    }

    fun logReturnSuggestionDialogOpen() {
        userEventLogger.execute(EVENT_NAME_RETURN_SUGGESTION_DIALOG_OPEN)
    }

    /**
     * A null remaining time is sent as the literal text "null", so the parameter key is always
     * present.
     */
    fun logReturnToOriginClick(remainingTime: Long?) {
        userEventLogger.execute(EVENT_NAME_RETURN_TO_ORIGIN_CLICK, mapOf(
            EVENT_PARAM_REMAINING_TIME to (remainingTime ?: "null")
        ))
    }

    private fun observeCategories() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                getCategoriesUseCase()
                    .filterNotNull()
                    .collect { categories ->
                        val categoryItems = persistentListOf(*categories.map { it.mapToUiModel() }.toTypedArray())
                        applyState {
                            copy(
                                categories = Success(categoryItems)
                            )
                        }
                    }
            } catch (e: Throwable) {
                // Any error ends the collection, and categories keep their last emitted value.
                e.printStackTrace()
            }
        }
    }

    private fun observeDiscounts() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                getDiscountsUseCase().collect { discounts ->
                    val discountItems = discounts?.filterIsInstance<Discount>()
                        ?.let { persistentListOf(*it.toTypedArray()) }
                        ?.let { Success(it) }
                        ?: Idle
                    val specialItems = discounts?.filterIsInstance<SpecialDiscount>()
                        ?.sortedByDescending { item -> item.specialPriority }
                        ?.let { persistentListOf(*it.toTypedArray()) }
                        ?.let { Success(it) }
                        ?: Idle
                    applyState {
                        copy(
                            specialOffers = specialItems,
                            discounts = discountItems,
                        )
                    }
                }
            } catch (e: Throwable) {
                // Any error ends the collection, and both lists keep their last state.
                e.printStackTrace()
            }
        }
    }

    fun onRetry() {
        currentState.apply {
            // A discount failure takes precedence, so the quest is retried only when the discounts
            // are not in Failure.
            if (discounts is Failure) fetchDiscountList(selectedCategory.key) else if (incentiveQuest is Failure) {
                fetchIncentiveQuest()
            }
        }
    }

    fun categorySelected(selected: CategoryUiModel) {
        // Re-selecting the current category is ignored, so it does not trigger a reload or a click
        // event.
        if (selected == currentState.selectedCategory) return
        // The lists go to Loading before the fetch starts. The fetch then waits
        // LOADER_DELAY_MILLIS, so the state update and the new selection land first.
        reloadDiscountsAndQuest()
        fetchDiscountList(selected.key)
        applyState {
            copy(selectedCategory = selected)
        }
        onCategoryClickedEvent(getUserIdUseCase.execute())
    }

    fun onCouponClicked(discount: Discount) = onDiscountItemCopyClickedEvent(
        userId = getUserIdUseCase.execute(),
        title = discount.title,
        coupon = discount.couponCode
    )

    fun onCardClickedEvent(baseDiscount: BaseDiscount) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                onDiscountCenterCardClicked(getUserIdUseCase.execute(), baseDiscount = baseDiscount)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun onActionClickEvent(baseDiscount: BaseDiscount, isSpecial: Boolean) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                val actionViewState = mapToViewState(baseDiscount, isSpecial)
                onDiscountCenterCardActionClicked(
                    getUserIdUseCase.execute(),
                    actionType = actionViewState.getTypeName(),
                    baseDiscount
                )
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun onSpecialScrolled(index: Int) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                onDiscountCenterSpecialOfferScroll(getUserIdUseCase.execute(), index = index)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun onMoreItemClickedEvent() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                onDiscountCenterSpecialShowAllClicked(getUserIdUseCase.execute())
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun fetchDiscountList(category: String? = null, shouldLoaderDelay: Boolean = true) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // The default 200 ms delay keeps the loader visible briefly. Callers pass false to
                // fetch at once.
                if (shouldLoaderDelay) {
                    delay(LOADER_DELAY_MILLIS)
                }
                fetchDiscountsCenterUseCase(category)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                applyState { copy(specialOffers = Failure(throwable), discounts = Failure(throwable)) }
                // The catch runs on the io dispatcher. The effect is therefore sent from a fresh
                // coroutine on the immediate dispatcher.
                viewModelScope.launch {
                    withContext(immediateDispatcher()) {
                        navErrorBottomSheet.invoke()
                    }
                }
            }
        }
    }

    private fun loadAppConfig() {
        // This reads the config's current value once and does not observe it. If that value is
        // null, questConfig stays at its default and the quest is never fetched from here.
        getAppConfigUseCase.execute().value?.let { config ->
            applyState {
                copy(questConfig = config.quest)
            }
            // The quest is fetched if classic quests are enabled, or if return rides are enabled
            // and allowed in the discount center. The per-type filtering happens again after
            // loading.
            if (config.quest.classic.enable || config.quest.evraLio.run { enable && shouldShowInLannoDor }) {
                fetchIncentiveQuest()
            }
        }
    }

    private fun fetchIncentiveQuest() = executeLoadable(currentState.incentiveQuest,
        { getIncentiveQuestUseCase.execute(null, forceRefresh = true) },
        onAction = { loadable ->
        applyState {
            copy(incentiveQuest = loadable)
        }
        // The loadable is stored first, and the checks below may then overwrite it with
        // Success(null). Those later writes win, so a hidden quest type ends up as an empty result
        // rather than a card.
        loadable.onLoad { data ->
            // Quests that must not be shown in the discount center are replaced by an empty result.
            if (data?.type == RideOfferMode.SurpriseElement) applyState {
                copy(
                    incentiveQuest = Success(null)
                )
            }
            val questConfig = currentState.questConfig
            if (data?.type == RideOfferMode.Classic && !questConfig.classic.enable) applyState {
                copy(
                    incentiveQuest = Success(null)
                )
            }
            if (data?.type == RideOfferMode.EvraLio && (!questConfig.evraLio.enable || !questConfig.evraLio.shouldShowInLannoDor)) {
                applyState {
                    copy(
                        incentiveQuest = Success(null)
                    )
                }
            }
            // This runs for any quest type while classic quests are enabled. The type and READY
            // checks are made inside checkAndShowWinDialog.
            if (questConfig.classic.enable) checkAndShowWinDialog()
        }
        loadable.onFailed { _, _ ->
            viewModelScope.launch {
                withContext(immediateDispatcher()) {
                    navErrorBottomSheet.invoke()
                }
            }
        }
    })

    private fun checkAndShowWinDialog() {
        currentState.incentiveQuest.data?.apply {
            val winDialogEvent = IncentiveEvent(id, OfferPromptType.ClassicWinDialog)
            // The win dialog is requested only when the filter allows this quest id and prompt
            // type. The same event is then recorded through onTriggerEventUseCase right after the
            // dialog is requested.
            if (type == RideOfferMode.Classic && status == ApplyStatus.READY && shouldTriggerEventUseCase.execute(winDialogEvent)) {
                launch {
                    withContext(immediateDispatcher()) {
                        navIncentiveWinDialog.invoke()
                    }
                }
                onTriggerEventUseCase.execute(
                    winDialogEvent
                )
            }
        }
    }

    /**
     * On success the screen navigates back. On failure the message from the failure is shown, or
     * the generic error string if there is none.
     */
    fun onClaimQuestClick() = executeLoadable(currentState.claimState,
        {
            claimIncentiveRewardUseCase.execute()
        },
        onAction = { claimState ->
        applyState {
            copy(claimState = claimState)
        }
        claimState.run {
            onLoad {
                launch {
                    withContext(immediateDispatcher()) {
                        navBack.invoke()
                    }
                }
            }
            onFailed { _, s ->
                launch {
                    withContext(immediateDispatcher()) {
                        currentState.claimErrorMessage.invoke(
                            s?.let { StringResource.TextStringResource(it) }
                                ?: StringResource.ResStringResource(R.string.error_happened)
                        )
                    }
                }
            }
        }
    })

    fun onQuestCardClick() {
        val data = currentState.incentiveQuest.data ?: return
        // SurpriseElement and BackToBack cards have no click action.
        when (data) {
            is Incentive.IncentiveClassic -> {
                if (data.status == ApplyStatus.READY) {
                    navIncentiveWinDialog.invoke()
                } else {
                    navIncentiveInfoDialog.invoke()
                }
            }
            is Incentive.IncentiveReturnRide -> {
                // A return ride without a suggestion opens the info dialog. With a suggestion, it
                // opens the return ride dialog. Each path logs its own event first.
                if (data.dalraTo == null) {
                    logReturnInfoDialogOpen()
                    navIncentiveInfoDialog.invoke()
                } else {
                    logReturnSuggestionDialogOpen()
                    navReturnRideDialog.invoke()
                }
            }
            is Incentive.IncentiveSurpriseElement, is Incentive.IncentiveBackToBack -> Unit
        }
    }

    fun onReturnToOriginClick() {
        val incentiveData = currentState.incentiveQuest.data
        if (incentiveData is Incentive.IncentiveReturnRide) {
            // Nothing happens without a ride suggestion. The service is switched to Cab before the
            // ride preview is requested, with the suggestion's origin and its destination as the
            // only stop.
            incentiveData.dalraTo?.let { suggestion ->
                logReturnToOriginClick(incentiveData.expiresAt.value)
                setSelectedServiceUseCase.execute(AppServiceType.Tile.Cab)
                navRideRequest(
                    DeepLinkDefinition.createForRidePreview(
                        origin = suggestion.origin.toLatLng(),
                        destination = listOf(suggestion.destination.toLatLng()),
                        null,
                        null,
                        0,
                        false,
                        false,
                    )
                )
            }
        }
    }

    data class State(
        val categories: Resource<ImmutableList<CategoryUiModel>>,
        val specialOffers: Resource<ImmutableList<SpecialDiscount>> = Loading,
        val questItems: Resource<ImmutableList<IncentiveItemUIModel>>,
        val discounts: Resource<ImmutableList<Discount>> = Loading,
        val selectedCategory: CategoryUiModel,
        val claimState: Resource<Unit> = Idle,
        val incentiveQuest: Resource<Incentive?> = Idle,
        val questConfig: QuestConfig = QuestConfig.default,
    ) {
        val claimErrorMessage = Observable<StringResource>()
        /**
         * These UI models are derived once per State instance and are null while there is no quest
         * data.
         */
        val incentiveItemUIModel = incentiveQuest.data?.run {
            toIncentiveItemUIModel(
                claimState is Success,
                selectedCategory.mapToCategoryModel()
            )
        }

        val incentiveWinDialogUIModel = incentiveQuest.data?.run {
            toQuestWinDialogUIModel(
                claimState is Loading
            )
        }

        val incentiveInfoDialogUIModel = incentiveQuest.data?.run {
            toQuesInfoDialogUIModel()
        }
    }

    companion object {
        private const val LOADER_DELAY_MILLIS = 200L
        private const val EVENT_NAME_RETURN_INFO_DIALOG_OPEN = "quest_dc_return_info_dialog_open"
        private const val EVENT_NAME_RETURN_SUGGESTION_DIALOG_OPEN = "quest_dc_return_suggestion_dialog_open"
        private const val EVENT_NAME_RETURN_TO_ORIGIN_CLICK = "quest_dc_return_to_origin_click"
        private const val EVENT_PARAM_REMAINING_TIME = "remainingTime"
    }
}
