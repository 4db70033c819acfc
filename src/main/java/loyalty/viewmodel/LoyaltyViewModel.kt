/*
 * Holds the loyalty screen state: the loyalty home resource, paged purchase history and navigation
 * events, all read through currentState and changed through applyState. The home loads once the
 * user is past init and the current result is Idle or Failure, and every loyalty store emission is
 * also copied in as Success. After each loyalty update, handleNavigation picks intro, season
 * change or home from the data. tierUpgradeLiveData, set by the store observer, decides whether a
 * season change is shown.
 */
package loyalty.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.events.LegacyEffect
import app.events.Observable
import app.dispatch.CoroutineDispatcherProvider
import app.config4.GetAppConfigUseCase
import app.extensions.executeLoadable
import app.extensions.executePaginateable
import app.paging.EmptyState
import app.resource.Failure
import app.resource.Idle
import app.paging.PagedData
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import auth.status.UserDataStore
import datastore.LoyaltyStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loyalty.LoyaltyRepository
import loyalty.usecase.GetOldLoyaltyUseCase
import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType

class LoyaltyViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val getOldLoyaltyUseCase: GetOldLoyaltyUseCase,
    private val userDataStore: UserDataStore,
    private val loyaltyDataStore: LoyaltyStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<LoyaltyViewModel.LoyaltyState>(LoyaltyState(), coroutineDispatcherProvider) {

    /**
     * Holds a LoyaltyHomeSuccess only while the store reports a season change and no
     * tierUpgradeData; otherwise it is null.
     */
    private val tierUpgradeLiveData = MutableLiveData<LoyaltyHome>()

    init {
        observeUserChanges()
        observeLoyaltyDataStore()
    }

    /**
     * Every new loyalty result is followed by a navigation pass, so screens react to loads as well
     * as store updates.
     */
    private fun onLoyaltyLoaded(loyalty: Resource<LoyaltyHome>) {
        applyState { copy(loyalty = loyalty) }
        handleNavigation()
    }

    private fun onPurchaseHistoryPage(page: PagedData<List<LoyaltyPurchasedItem>>) {
        applyState { copy(purchaseHistoryList = page) }
    }

    private fun observeUserChanges() {
        launch {
            userDataStore.getUserAuthStatusStream().collect { userAuthStatus ->
                if (userAuthStatus.isPastInit() && (currentState.loyalty is Idle || currentState.loyalty is Failure)) {
                    getLoyaltyHome()
                }
            }
        }
    }

    fun fetchPurchaseHistory() {
        // The current paging state and an offset/limit fetch are passed in; each resulting page is
        // written back through onPurchaseHistoryPage.
        executePaginateable(
            currentState.purchaseHistoryList,
            { offset, limit ->
                loyaltyRepository.getPurchaseHistoryList(
                    offset,
                    limit
                )
            },
            ::onPurchaseHistoryPage
        )
    }

    fun getLoyaltyHome() = launch {
        // A config not loaded yet does not hold the load back; one with loyalty turned off does.
        if (getAppConfigUseCase.execute().value?.loyaltyConfig?.enabled == false) return@launch

        callLoyaltyHome()
    }

    fun getTierUpgradeLiveData(): MutableLiveData<LoyaltyHome> {
        return tierUpgradeLiveData
    }

    /**
     * The current loyalty resource is passed with the loader, and results go through
     * onLoyaltyLoaded, which also runs navigation.
     */
    fun callLoyaltyHome() = executeLoadable(
        currentState.loyalty,
        { getOldLoyaltyUseCase.execute() },
        ::onLoyaltyLoaded
    )

    /**
     * Paging restarts with a limit of purchaseListLimit, which is 10.
     */
    fun resetPurchaseHistory() = applyState { copy(purchaseHistoryList = EmptyState(1, purchaseListLimit)) }

    /**
     * Nothing happens while the loyalty resource has no data. A signup error payload goes to
     * intro; a success goes to season change or home. Any throwable inside the launched block is
     * printed and swallowed.
     */
    fun handleNavigation() {
        currentState.loyalty.data?.let { loyalty ->
            runCatching {
                viewModelScope.launch(ioDispatcher()) {
                    try {
                        withContext(immediateDispatcher()) {
                            when (loyalty) {
                                is LoyaltyHomeSignupErrorPayload -> currentState.navIntro(loyalty)
                                is LoyaltyHomeSuccess -> {
                                    val seasonChange = loyalty.status.seasonChange
                                    // A season change is shown only while an upgrade is pending.
                                    // After shownLoyaltyTierUpgrade clears it, the same data leads
                                    // to navHome.
                                    if (seasonChange != null && tierUpgradeLiveData.value != null) {
                                        currentState.navSeasonChange(seasonChange to loyalty.status.activeTierType)
                                    } else {
                                        currentState.navHome()
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun onLaunchHomeLoading() {
        handleNavigation()
    }

    fun onLaunchPurchaseList() {
        // Resetting first makes the fetch begin from the first page instead of extending the old
        // list.
        resetPurchaseHistory()
        fetchPurchaseHistory()
    }

    fun observeLoyaltyDataStore() {
        launch {
            loyaltyDataStore.observeLoyalty().collect { loyalty ->
                val seasonChange = (loyalty.data as? LoyaltyHomeSuccess)?.status?.seasonChange
                if (loyaltyDataStore.tierUpgradeData == null && seasonChange != null) {
                    tierUpgradeLiveData.value = loyalty.data as LoyaltyHomeSuccess
                } else tierUpgradeLiveData.value = null

                // Loyalty data is only published once the user is past init.
                if (userDataStore.getCurrentUserStatus()?.isPastInit() == true) {
                    // Setting Success here also keeps observeUserChanges from reloading, since
                    // loyalty is no longer Idle or Failure.
                    applyState { currentState.copy(loyalty = Success(loyalty.data)) }
                    handleNavigation()
                }
            }
        }
    }

    fun shownLoyaltyTierUpgrade() {
        // The store records the upgrade as shown, and clearing the live value sends later
        // navigation passes to home.
        loyaltyDataStore.shownTierUpgrade()
        tierUpgradeLiveData.value = null
    }

    data class LoyaltyState(
        val loyalty: Resource<LoyaltyHome> = Idle,
        val purchaseHistoryList: PagedData<List<LoyaltyPurchasedItem>> = EmptyState(
            1,
            purchaseListLimit
        ),
        val navIntro: Observable<LoyaltyHomeSignupErrorPayload> = Observable(),
        val navSeasonChange: Observable<Pair<SeasonChange, TierType>> = Observable(),
        val navHome: LegacyEffect = LegacyEffect(),
    ) {
        /**
         * Defaults to 0 for any resource whose data is not a LoyaltyHomeSuccess, including Idle
         * and Failure.
         */
        val loyaltyPoints =
            (loyalty.data as? LoyaltyHomeSuccess)?.status?.point ?: 0
    }

    companion object {
        const val purchaseListLimit = 10
    }
}
