/*
 * Builds the side-menu rows as a stream that rebuilds the whole list whenever any of seven inputs
 * changes: notifications, payment setting, configured menu items, app config, safety onboarding
 * progress, price lock state and the senior flag. generateMenuItemsFlow combines these sources and
 * passes their latest values to buildMainItems. buildMainItems adds the top rows in a fixed order,
 * then appends the rows from buildAccountItems, which merges its fixed rows with the configured
 * items. The discount flag set while building the wallet row decides whether buildAccountItems
 * adds its own discount row, so the discount entry appears only once.
 */
package menu.usecase

import app.config8.AppConfigRepository
import app.credit.CreditDataStore
import app.menu.MenuItemData
import app.menu.RowItem
import app.resource.Resource
import app.service.GetUserSettingsUseCase
import app.service.IsSeniorUseCase
import app.stream.ResultStreamProvider
import app.stream.SafetyOnboardingProgress
import app.subscription.GetPriceLockUseCase
import auth.status.UserDataStore
import deeplink.CrowdsourcingDeeplink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withTimeoutOrNull
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.datastore.menu.MenuNotifications
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.MenuConfigDto
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState
import taxi.tap30.passenger.menu.R

class MenuItemsFlowUseCase(
    private val userDataStore: UserDataStore,
    private val getMenuNotificationsUseCase: GetMenuNotificationsUseCase,
    private val creditDataStore: CreditDataStore,
    private val getMenuItems: GetMenuItemsUseCase,
    private val menuItemAggregatorUseCase: MergeMenuItemsUseCase,
    private val appConfigDataStore: AppConfigRepository,
    private val getCrowdsourcingMenuItemUseCase: GetOutRideCrowdsourcingUseCase,
    private val getSafetyOnboardingProgressUseCase: ResultStreamProvider,
    private val getPriceLockUseCase: GetPriceLockUseCase,
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
    private val getCachedIsSeniorUseCase: IsSeniorUseCase,
) {
    /**
     * Because combine emits nothing until every source has emitted once, the caller's trigger must
     * emit at least once or this flow stays silent; each later emission refetches the price lock.
     */
    fun execute(priceLockRetryTrigger: Flow<Unit>): Flow<List<RowItem>> =
        generateMenuItemsFlow(priceLockRetryTrigger) { menuNotifications, setting, dynamicItems, appConfig, safetyOnboarding, priceLockState, isSenior ->
            buildMainItems(
                setting,
                menuNotifications,
                dynamicItems,
                safetyOnboarding,
                appConfig,
                priceLockState,
                isSenior,
            )
        }

    /**
     * The casts depend on the argument order of combine matching the transform parameters, so
     * reordering either list breaks the mapping.
     */
    @Suppress("UNCHECKED_CAST")
    private fun generateMenuItemsFlow(
        priceLockRetryTrigger: Flow<Unit>,
        transform: (
            MenuNotifications,
            PaymentSetting?,
            List<MenuConfigDto.Item>,
            AppConfig,
            Resource<SafetyOnboardingProgress>,
            RowItem.PriceLockRowItem.PriceLockState,
            Boolean,
        ) -> List<RowItem>,
    ): Flow<List<RowItem>> {
        // Notifications are only loaded once the user is past initialization
        val menuNotificationsFlow =
            userDataStore
                .userAuthStatusStream
                .map { it.isPastInit() }
                .distinctUntilChanged()
                .filter { it }
                .flatMapLatest { getMenuNotificationsUseCase.execute() }
        // The vararg combine overload delivers the latest values as an array indexed in the order
        // the flows are passed, and it recomputes the list on every new value from any source.
        return combine(
            menuNotificationsFlow,
            smartPaymentSettingFlow(),
            getMenuItems.execute(),
            appConfigDataStore.appConfigFlow(),
            getSafetyOnboardingProgressUseCase.execute(),
            priceLockFlow(priceLockRetryTrigger),
            getUserSettingsUseCase.execute().map { it.isSenior }.onStart {
                // Emitting the cached flag first lets the senior flow satisfy combine before the
                // settings stream delivers anything.
                emit(getCachedIsSeniorUseCase.execute())
            },
        ) { values ->
            transform(
                values[0] as MenuNotifications,
                values[1] as PaymentSetting?,
                values[2] as List<MenuConfigDto.Item>,
                values[3] as AppConfig,
                values[4] as Resource<SafetyOnboardingProgress>,
                values[5] as RowItem.PriceLockRowItem.PriceLockState,
                values[6] as Boolean,
            )
        }
    }

    /**
     * flatMapLatest cancels a fetch still in progress when the trigger fires again, so only the
     * newest attempt can emit states.
     */
    private fun priceLockFlow(trigger: Flow<Unit>): Flow<RowItem.PriceLockRowItem.PriceLockState> =
        trigger.flatMapLatest {
            flow<RowItem.PriceLockRowItem.PriceLockState> {
                emit(RowItem.PriceLockRowItem.PriceLockState.Failed)
                val result =
                    try {
                        // The fetch is limited to 6,000 ms; a timeout yields null, and the catch
                        // below also turns an exception into null, so both cases reach the else
                        // branch.
                        withTimeoutOrNull(6_000) {
                            getPriceLockUseCase.execute()
                        }
                    } catch (e: Exception) {
                        null
                    }
                // In the loaded state a profit title is set only when there is at least one
                // subscription; profitValue is always taken from totalProfit through toInt.
                if (result != null) {
                    emit(
                        RowItem.PriceLockRowItem.PriceLockState.Loaded(
                            profitTitle =
                            if (result.subscriptions.isNotEmpty()) {
                                R.string.price_lock_profit_title
                            } else {
                                null
                            },
                            profitValue = result.totalProfit.toInt(),
                        ),
                    )
                } else {
                    emit(RowItem.PriceLockRowItem.PriceLockState.Initial)
                }
            }
        }

    // Emits the first available payment setting (or null after the timeout), then follows the stored stream
    private fun smartPaymentSettingFlow() =
        flow {
            // Emitting even a null setting after the wait keeps combine from blocking indefinitely
            // when no payment setting ever arrives.
            emit(
                withTimeoutOrNull(6_000) {
                    creditDataStore.paymentSettingFlow.filterNotNull().firstOrNull()
                },
            )
            // After the first value, every value of the stored stream is forwarded, so later
            // setting changes rebuild the menu.
            emitAll(creditDataStore.paymentSettingFlow)
        }

    /**
     * Copies the fulfilled and total counts as they are, for example 2 of 5 steps.
     */
    private fun toSafetyProgressState(safetyOnboardingProgress: SafetyOnboardingProgress) =
        RowItem.SafetyOnboarding.Progress(
            safetyOnboardingProgress.fulfilled,
            safetyOnboardingProgress.total,
        )

    /**
     * Drops the discount flag from the wallet row pair and keeps only the row.
     */
    private fun getFirstRow(triple: Pair<RowItem.TripleBoxItem, Boolean>) = triple.first

    // The second value tells whether the discount entry is already shown in the wallet row
    private fun createWalletRowPair(isBnplOn: Boolean?) =
        RowItem.TripleBoxItem(
            firstItem =
            MenuItemData(
                title = R.string.menu_sollafen_wallet,
                icon = MenuIcon.Wallet,
                destination = SollafenScreen.Menu.DirectDebitRegistration(DirectDebitRegistrationScreenState.SollafenWallet),
            ),
            secondItem =
            if (isBnplOn == true) {
                // BNPL takes the middle slot only when eligibility is exactly true.
                MenuItemData(
                    title = R.string.menu_sollafen_bnpl,
                    icon = MenuIcon.Bnpl,
                    destination = SollafenScreen.Menu.BNPLHome(false),
                )
            } else {
                // A null or false eligibility puts the discount code here. For example, null gives
                // this item and true as the second value, so buildAccountItems leaves out its
                // discount row.
                MenuItemData(
                    title = R.string.menu_discount_code,
                    icon = MenuIcon.Discount,
                    destination = SollafenScreen.Menu.Rewards,
                )
            },
            thirdItem =
            MenuItemData(
                title = R.string.call_support_super_app,
                icon = MenuIcon.Support,
                destination = SollafenScreen.Menu.Support,
            ),
        ) to (isBnplOn != true)

    /**
     * The order of the add calls below is the order of the rows on screen.
     */
    private fun buildMainItems(
        paymentSetting: PaymentSetting?,
        menuNotifications: MenuNotifications,
        dynamicItems: List<MenuConfigDto.Item>,
        safetyOnboardingProgress: Resource<SafetyOnboardingProgress>,
        appConfig: AppConfig,
        priceLockState: RowItem.PriceLockRowItem.PriceLockState,
        isSenior: Boolean,
    ): List<RowItem> = buildList {
        // Stays false in the enhanced wallet branch, which has no discount slot, so the account
        // list then shows the discount row.
        var isDiscountOn = false

        // The elvis operator binds tighter than &&, so a missing walletEnhancement counts as
        // disabled, and the two-box row needs both the config flag and the feature toggle.
        val walletAndBnplRow = if (appConfig.walletEnhancement?.enable ?: false && FeatureToggles.isFeatureEnabled(FeatureToggle.EnhancedWallet)) {
            RowItem.DoubleBoxItem(
                firstItem =
                MenuItemData(
                    title = R.string.menu_sollafen_pay,
                    icon = MenuIcon.Wallet,
                    destination = SollafenScreen.Menu.DirectDebitRegistration(DirectDebitRegistrationScreenState.SollafenWallet),
                ),
                secondItem =
                MenuItemData(
                    title = R.string.call_support_super_app,
                    icon = MenuIcon.Support,
                    destination = SollafenScreen.Menu.Support,
                ),
            )
        } else {
            // also records the discount flag before run keeps only the row.
            createWalletRowPair(paymentSetting?.bnplInfo?.isEligible)
                .also { isDiscountOn = it.second }
                .run(::getFirstRow)
        }
        // The wallet row is always the first row.
        add(walletAndBnplRow)

        // The loyalty badge number is passed as it is, while the inbox and ride history badges
        // below hide a zero.
        add(
            RowItem.SpecialRowItem(
                title = R.string.customers_club,
                trailingContentValue = menuNotifications.loyaltyClub.badgeNumber,
                trailingContentTitle = R.string.points,
                destination = SollafenScreen.Menu.Loyalty,
            ),
        )

        // The price lock state is computed in every case but shown only when this config flag is
        // on.
        if (appConfig.evvoDex.enable) {
            add(
                RowItem.PriceLockRowItem(
                    title = R.string.price_lock_title,
                    description = R.string.price_lock_description,
                    icon = R.drawable.ic_price_lock_shield,
                    state = priceLockState,
                ),
            )
        }

        // The safety onboarding row is always added, with the progress counts converted through
        // Resource.map.
        add(RowItem.SafetyOnboarding(safetyOnboardingProgress.map(::toSafetyProgressState)))

        // The senior mode row appears only when enabled in config, and it reflects the latest
        // senior flag.
        if (appConfig.sollafenSenior.enable) {
            add(RowItem.SeniorMode(enabled = isSenior))
        }

        val optionalUpdate = appConfig.menuOptionalUpdate
        // The optional update row carries the configured URL and is added only when enabled.
        if (optionalUpdate.enable) {
            add(RowItem.BaseRowItem.UpdateRowItem(optionalUpdate.url))
        }

        // The account rows come after all the main rows.
        addAll(buildAccountItems(menuNotifications, isDiscountOn, dynamicItems))
    }

    private fun buildAccountItems(
        menuNotifications: MenuNotifications,
        isDiscountOn: Boolean,
        dynamicItems: List<MenuConfigDto.Item>,
    ) = buildList<RowItem.BaseRowItem.SimpleRowItem> {
        // takeUnless turns a badge of 0 into null, so 3 shows a badge and 0 shows none.
        add(
            RowItem.BaseRowItem.SimpleRowItem(
                MenuItemData(
                    title = R.string.messages,
                    icon = MenuIcon.Messages,
                    destination = SollafenScreen.Menu.Inbox,
                ),
                menuNotifications.inbox.badgeNumber.takeUnless { it == 0 },
            ),
        )

        // Skipped when the wallet row already holds the discount entry, which keeps it from
        // appearing twice.
        if (!isDiscountOn) {
            add(
                RowItem.BaseRowItem.SimpleRowItem(
                    MenuItemData(
                        title = R.string.menu_discount_code,
                        icon = MenuIcon.Discount,
                        destination = SollafenScreen.Menu.Rewards,
                    ),
                ),
            )
        }

        add(
            RowItem.BaseRowItem.SimpleRowItem(
                MenuItemData(
                    title = R.string.menu_favorite,
                    icon = MenuIcon.Favorite,
                    destination = SollafenScreen.Menu.FavoritesList,
                ),
            ),
        )

        add(
            RowItem.BaseRowItem.SimpleRowItem(
                MenuItemData(
                    title = R.string.menu_ride_history,
                    icon = MenuIcon.RideHistory,
                    destination = SollafenScreen.Menu.RideHistory(),
                ),
                menuNotifications.prebooking.badgeNumber.takeUnless { it == 0 },
            ),
        )

        add(
            RowItem.BaseRowItem.SimpleRowItem(
                MenuItemData(
                    title = R.string.menu_safety,
                    icon = MenuIcon.Safety,
                    destination = SollafenScreen.Menu.Safety,
                ),
            ),
        )

        add(
            RowItem.BaseRowItem.SimpleRowItem(
                MenuItemData(
                    title = R.string.menu_settings,
                    icon = MenuIcon.Settings,
                    destination = SollafenScreen.Menu.Setting,
                ),
            ),
        )

        // The crowdsourcing row is added only when a deeplink exists, placed between settings and
        // referral; the use case is called again on every rebuild rather than observed.
        getCrowdsourcingMenuItemUseCase.execute().let { crowdsourcingDeeplink ->
            if (crowdsourcingDeeplink != null) {
                add(crowdsourcingItem(crowdsourcingDeeplink))
            }
        }

        add(
            RowItem.BaseRowItem.SimpleRowItem(
                MenuItemData(
                    title = R.string.menu_referral,
                    icon = MenuIcon.Referral,
                    destination = SollafenScreen.Menu.Referral,
                ),
            ),
        )
    }.let {
        // The fixed rows and the configured dynamic items are merged by the aggregator, and its
        // result becomes the account section.
        menuItemAggregatorUseCase.execute(dynamicItems, it)
    }

    /**
     * Wraps the given deeplink in the crowdsourcing destination so the row opens that link.
     */
    private fun crowdsourcingItem(deeplink: CrowdsourcingDeeplink) =
        RowItem.BaseRowItem.SimpleRowItem(
            MenuItemData(
                title = R.string.menu_crowdsourcing,
                icon = MenuIcon.Map,
                destination = SollafenScreen.Menu.Crowdsourcing(deeplink),
            ),
        )
}
