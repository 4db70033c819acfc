/*
 * Builds the profile menu as a single list of wallet items that is rebuilt whenever any of its
 * inputs changes. execute merges nine streams (auth status, profile, notifications, payment
 * setting, dynamic menu config, app config, safety onboarding, price-lock state and senior flag)
 * with combine, and nothing is emitted until the user status is past init. Each combined snapshot
 * passes through buildAllItems, which appends a profile header, an optional wallet section, a
 * support box and the main section, in that order. The support box reports which rows it already
 * holds, so the main section can leave those rows out.
 */
package app.menu.oneprofile

import account3.ProfileSource
import app.android.ext.toLocaleDigits
import app.config8.AppConfigRepository
import app.resources.ResourceStrings
import app.service.GetUserSettingsUseCase
import app.service.IsSeniorUseCase
import app.subscription.GetPriceLockUseCase
import app.util.orZero
import app.wallet.CardContent
import app.wallet.CardFooter
import app.wallet.CardProvider
import app.wallet.ColorRole
import app.wallet.NoticeContent
import app.wallet.RowItem
import app.wallet.ScreenSupport
import app.wallet.WalletCard
import app.wallet.WalletItem
import auth.status.UserDataStore
import app.credit.CreditDataStore
import deeplink.CrowdsourcingDeeplink as CrowdsourcingParams
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import menu.usecase.GetMenuItemsUseCase
import menu.usecase.GetMenuNotificationsUseCase
import menu.usecase.GetOutRideCrowdsourcingUseCase
import menu.usecase.MenuIcon
import menu.usecase.MergeMenuItemsUseCase
import app.resource.Resource as LoadableData
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.datastore.menu.MenuNotifications
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.MenuConfigDto
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Profile
import app.stream.ResultStreamProvider
import app.stream.SafetyOnboardingProgress
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState
import taxi.tap30.passenger.menu.R
import app.menu.MenuItemData
import app.menu.RowItem as MenuItemsType
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Every dependency is read only inside the flows started by execute. Apart from these injected
 * sources, the instance keeps no mutable state.
 */
class OneProfileMenuItemsUseCase(
    private val userDataStore: UserDataStore,
    private val getMenuNotificationsUseCase: GetMenuNotificationsUseCase,
    private val creditDataStore: CreditDataStore,
    private val getMenuItems: GetMenuItemsUseCase,
    private val menuItemAggregatorUseCase: MergeMenuItemsUseCase,
    private val appConfigDataStore: AppConfigRepository,
    private val getCrowdsourcingMenuItemUseCase: GetOutRideCrowdsourcingUseCase,
    private val getSafetyOnboardingProgressUseCase: ResultStreamProvider,
    private val getPriceLockUseCase: GetPriceLockUseCase,
    private val getUserProfileUseCase: ProfileSource,
    private val resourceProvider: ResourceStrings,
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
    private val getCachedIsSeniorUseCase: IsSeniorUseCase,
) {
    /**
     * Carries a section's items plus two flags that buildAllItems forwards to buildMainSection.
     * The flags decide whether the discount row and the saved-locations and orders rows are left
     * out of the main list.
     */
    private data class BoxBuildResult(

        val items: List<WalletItem>,

        val isDiscountItemAdded: Boolean,

        val omitsAddressAndTripsFromSection: Boolean,
    )

    /**
     * The returned flow emits a full list after every input change. No list appears until
     * priceLockRetryTrigger has emitted at least once, because combine waits for each source to
     * emit.
     */
    internal fun execute(priceLockRetryTrigger: Flow<Unit>): Flow<List<WalletItem>> =
        generateMenuItemsFlow(priceLockRetryTrigger, ::combineMenuItems)

    // Emits nothing until the user status is past init.
    private fun generateMenuItemsFlow(
        priceLockRetryTrigger: Flow<Unit>,
        buildItems: (
            Profile,
            MenuNotifications,
            PaymentSetting?,
            List<MenuConfigDto.Item>,
            AppConfig,
            LoadableData<SafetyOnboardingProgress>,
            MenuItemsType.PriceLockRowItem.PriceLockState,
            Boolean,
        ) -> List<WalletItem>,
    ): Flow<List<WalletItem>> =
        combine(
            userDataStore.userAuthStatusStream,
            getUserProfileUseCase.profileFlow(),
            getMenuNotificationsUseCase.execute(),
            smartPaymentSettingFlow(),
            getMenuItems.execute(),
            appConfigDataStore.appConfigFlow(),
            getSafetyOnboardingProgressUseCase.execute(),
            priceLockFlow(priceLockRetryTrigger),
            getUserSettingsUseCase
                .execute()
                .map { it.isSenior }
                .onStart { emit(getCachedIsSeniorUseCase.execute()) },
        ) { values ->
            val status = values[0] as UserStatus
            // Statuses that are not yet past init map to null. filterNotNull drops them, so
            // subscribers never see a partial menu.
            if (status.isPastInit()) {
                // Each values index follows the order of the flows passed to combine. Reordering
                // those flows without changing the casts here causes ClassCastException at
                // runtime.
                buildItems(
                    values[1] as Profile,
                    values[2] as MenuNotifications,
                    values[3] as PaymentSetting?,
                    values[4] as List<MenuConfigDto.Item>,
                    values[5] as AppConfig,
                    values[6] as LoadableData<SafetyOnboardingProgress>,
                    values[7] as MenuItemsType.PriceLockRowItem.PriceLockState,
                    values[8] as Boolean,
                )
            } else {
                // Dropped by filterNotNull. The last emitted list stays current until the status
                // moves past init again.
                null
            }
        }.filterNotNull()

    /**
     * Adapts the builder signature to buildAllItems by renaming its arguments. It adds no logic of
     * its own.
     */
    private fun combineMenuItems(
        profile: Profile,
        menuNotifications: MenuNotifications,
        setting: PaymentSetting?,
        dynamicItems: List<MenuConfigDto.Item>,
        appConfig: AppConfig,
        safetyOnboarding: LoadableData<SafetyOnboardingProgress>,
        priceLockState: MenuItemsType.PriceLockRowItem.PriceLockState,
        isSenior: Boolean,
    ): List<WalletItem> {
        // Named arguments keep the two same-typed lists from being swapped by position.
        return buildAllItems(
            profile = profile,
            setting = setting,
            notifications = menuNotifications,
            list = dynamicItems,
            safetyOnboarding = safetyOnboarding,
            config = appConfig,
            priceLockState = priceLockState,
            isSenior = isSenior,
        )
    }

    // First emits the earliest non-null setting (or null on timeout), then follows the stored setting.
    private fun smartPaymentSettingFlow(): Flow<PaymentSetting?> =
        flow {
            // Waits up to 6000 ms for the first non-null setting. For example, a store that holds
            // null and then a setting at 2 s emits that setting here. A store with nothing
            // non-null for 6 s emits null, and the wallet section stays hidden until a setting
            // arrives.
            emit(withTimeoutOrNull(6000.toDuration(DurationUnit.MILLISECONDS)) { creditDataStore.paymentSettingFlow.filterNotNull().firstOrNull() })
            // After the first value, every value of the store is followed, nulls included. A later
            // null removes the wallet section again.
            emitAll(creditDataStore.paymentSettingFlow)
        }

    /**
     * Each trigger emission cancels any price-lock fetch still running and starts a new one. This
     * makes the trigger work as a retry.
     */
    private fun priceLockFlow(priceLockRetryTrigger: Flow<Unit>): Flow<MenuItemsType.PriceLockRowItem.PriceLockState> =
        priceLockRetryTrigger.flatMapLatest {
            // Every restart begins from the Failed emission below, so a retry briefly shows that
            // state before the new result arrives.
            priceLockStateFlow()
        }

    private fun priceLockStateFlow(): Flow<MenuItemsType.PriceLockRowItem.PriceLockState> =
        flow {
            // Emitted before the fetch starts. This gives combine a price-lock value immediately
            // instead of holding back the whole menu for up to 6 s.
            emit(MenuItemsType.PriceLockRowItem.PriceLockState.Failed)
            val evvoDex =
                try {
                    // A fetch slower than 6000 ms and one that throws are both treated the same
                    // way: evvoDex is null, and the state becomes Initial.
                    withTimeoutOrNull(6000L.toDuration(DurationUnit.MILLISECONDS)) {
                        getPriceLockUseCase.execute()
                    }
                } catch (e: Exception) {
                    null
                }
            // A non-null result always becomes Loaded, even when it has no subscriptions.
            if (evvoDex != null) {
                // Only users with at least one subscription get the profit title. Otherwise
                // titleRes is null, for example Loaded(null, 0).
                val titleRes =
                    if (evvoDex.subscriptions.isNotEmpty()) {
                        R.string.price_lock_profit_title
                    } else {
                        null
                    }
                // totalProfit is narrowed with toInt() before it is stored in the state.
                val state = MenuItemsType.PriceLockRowItem.PriceLockState.Loaded(titleRes, evvoDex.totalProfit.toInt())
                emit(state)
            } else {
                emit(MenuItemsType.PriceLockRowItem.PriceLockState.Initial)
            }
        }

    /**
     * Sets the top-level order of the menu. The support box is built before the main section
     * because the main section reads the support box's flags.
     */
    private fun buildAllItems(
        profile: Profile,
        setting: PaymentSetting?,
        notifications: MenuNotifications,
        list: List<MenuConfigDto.Item>,
        safetyOnboarding: LoadableData<SafetyOnboardingProgress>,
        config: AppConfig,
        priceLockState: MenuItemsType.PriceLockRowItem.PriceLockState,
        isSenior: Boolean,
    ): List<WalletItem> {
        val result =
            buildList {
                // The header is always first and is present even when the payment setting is null.
                add(buildProfileHeader(profile, notifications))
                // Added only when buildWalletSection returns a wallet, which does not happen when
                // the setting is null.
                buildWalletSection(setting)?.let(::add)
                // The two flags in the result must be passed through unchanged. Otherwise rows
                // already shown in the support box would be duplicated in the main list.
                val support = buildSupportSection()
                addAll(support.items)
                addAll(
                    buildMainSection(
                        notifications = notifications,
                        isDiscountItemAdded = support.isDiscountItemAdded,
                        omitsAddressAndTripsFromSection = support.omitsAddressAndTripsFromSection,
                        list = list,
                        safetyOnboarding = safetyOnboarding,
                        config = config,
                        priceLockState = priceLockState,
                        isSenior = isSenior,
                    ),
                )
            }
        return result
    }

    /**
     * The loyalty score shown in the header is the loyalty-club badge count taken from the menu
     * notifications.
     */
    private fun buildProfileHeader(
        profile: Profile,
        notifications: MenuNotifications,
    ): WalletItem.Header =
        WalletItem.Header(
            profile = profile,
            loyaltyScore = notifications.loyaltyClub.badgeNumber,
        )

    /**
     * The support box always holds support, saved locations and my orders. So it reports
     * omitsAddressAndTripsFromSection = true and isDiscountItemAdded = false: the main list drops
     * its own saved-locations and orders rows but keeps the discount row.
     */
    private fun buildSupportSection(): BoxBuildResult {
        val supportItems = buildSupportItems()
        return BoxBuildResult(
            items =
                listOf(
                    WalletItem.TripleBox(item = supportItems),
                ),
            isDiscountItemAdded = false,
            omitsAddressAndTripsFromSection = true,
        )
    }

    /**
     * Returns null when no payment setting is known. Otherwise it returns the Sollafen wallet
     * card, optionally followed by a BNPL card, with a notice and a footer.
     */
    private fun buildWalletSection(setting: PaymentSetting?): WalletItem.Wallet? {
        // A null setting drops the entire wallet section, notice and footer included.
        val paymentSetting = setting ?: return null
        val cards =
            buildList {
                // The Sollafen wallet card is always first and does not depend on the BNPL state.
                add(buildSollafenWalletCard(paymentSetting))
                // buildBnplCard returns null when there is no contract and the user is neither
                // eligible nor has a registration promotion. In that case only the Sollafen card
                // is shown.
                val bnplCard = buildBnplCard(paymentSetting)
                if (bnplCard != null) {
                    add(bnplCard)
                }
            }
        if (cards.isEmpty()) return null
        // The footer opens the same DirectDebitRegistration screen, in SollafenWallet state, as
        // the wallet card and the BNPL card.
        return WalletItem.Wallet(
            notice = buildBnplNotice(paymentSetting),
            cards = cards,
            footer =
                CardFooter(
                    title = resourceProvider.getString(R.string.one_profile_wallet_footer_title),
                    actionLabel = resourceProvider.getString(R.string.one_profile_wallet_view_all),
                    action =
                        ScreenSupport.Supported(
                            SollafenScreen.Menu.DirectDebitRegistration(
                                screenState = DirectDebitRegistrationScreenState.SollafenWallet,
                            ),
                        ),
                ),
        )
    }

    /**
     * The primary text is the Sollafen credit amount formatted with toLocaleDigits(shouldFormat =
     * true). The secondary text is the currency label.
     */
    private fun buildSollafenWalletCard(setting: PaymentSetting): WalletCard =
        WalletCard(
            id = SOLLAFEN_WALLET_CARD_ID,
            provider =
                CardProvider(
                    id = SOLLAFEN_WALLET_PROVIDER_ID,
                    title = resourceProvider.getString(R.string.menu_sollafen_wallet),
                    iconUrl = null,
                ),
            appearance = ColorRole.Brand,
            content =
                CardContent.TwoLineText(
                    primaryText = setting.sollafenCreditInfo.amount.toLocaleDigits(shouldFormat = true),
                    secondaryText = resourceProvider.getString(R.string.one_profile_wallet_currency),
                ),
            clickAction =
                ScreenSupport.Supported(
                    SollafenScreen.Menu.DirectDebitRegistration(
                        screenState = DirectDebitRegistrationScreenState.SollafenWallet,
                    ),
                ),
        )

    /**
     * Decides what the BNPL card shows from the contract state. Title and icon come from the
     * contract's provider details when they exist.
     */
    private fun buildBnplCard(setting: PaymentSetting): WalletCard? {
        val bnplInfo = setting.bnplInfo
        val contract = bnplInfo.contract
        val providerDetails = contract?.providerDetails
        // If the contract, its provider details or titleFa is null, the generic BNPL name is used.
        // A blank titleFa is still inserted into the label.
        val titleText =
            providerDetails
                ?.titleFa
                ?.let { resourceProvider.getString(R.string.credit_service_name_label, it) }
                ?: resourceProvider.getString(R.string.menu_sollafen_bnpl)
        return WalletCard(
            id = BNPL_CARD_ID,
            provider =
                CardProvider(
                    id = BNPL_PROVIDER_ID,
                    title = titleText,
                    iconUrl = providerDetails?.profileCardIcon,
                ),
            appearance = ColorRole.Accent,
            content =
                when {
                    // The first matching branch wins. When there is no contract, eligibility or a
                    // registration promotion shows the activate action. Otherwise the else branch
                    // returns null from buildBnplCard, and no card is added.
                    contract == null && bnplInfo.isEligible ->
                        CardContent.ActionText(
                            label = resourceProvider.getString(R.string.one_profile_wallet_activate_label),
                            action = directDebitAction(),
                        )
                    // Reached only when there is no contract and the user is not eligible. A
                    // promotion alone is enough to show the same activate action.
                    contract == null && bnplInfo.registrationPromotion != null ->
                        CardContent.ActionText(
                            label = resourceProvider.getString(R.string.one_profile_wallet_activate_label),
                            action = directDebitAction(),
                        )
                    // A penalty has priority over being overdue. For example, a contract with
                    // penalty amount 5000 that is also overdue shows the penalty label. Only an
                    // amount above 0 selects this branch.
                    contract != null && contract.penalty?.amount.orZero() > 0L ->
                        CardContent.PlainText(
                            text = resourceProvider.getString(R.string.one_profile_wallet_penalty_label),
                        )
                    // Reached only when there is no positive penalty. A null contract, recharge or
                    // isOverdue fails the == true test and falls through.
                    contract?.recharge?.isOverdue == true ->
                        CardContent.PlainText(
                            text = resourceProvider.getString(R.string.one_profile_wallet_due_label),
                        )
                    // A contract with no penalty that is not overdue shows its balance, passed
                    // through orZero and formatted the same way as the Sollafen amount.
                    contract != null ->
                        CardContent.TwoLineText(
                            primaryText = contract.balance.orZero().toLocaleDigits(shouldFormat = true),
                            secondaryText = resourceProvider.getString(R.string.one_profile_wallet_currency),
                        )
                    else -> return null
                },
            clickAction = directDebitAction(),
        )
    }

    /**
     * Returns a notice only for a contract that has a positive penalty or is overdue. The same
     * conditions give the BNPL card its penalty or due label, so the notice appears with those
     * labels.
     */
    private fun buildBnplNotice(setting: PaymentSetting): NoticeContent? {
        // Without a contract there is nothing to settle, so no notice is returned.
        val contract = setting.bnplInfo.contract ?: return null
        val hasPenalty = contract.penalty?.amount.orZero() > 0L
        val isOverdue = contract.recharge.isOverdue == true
        // Both conditions false means the contract is in good standing and the wallet is shown
        // without a notice.
        if (!hasPenalty && !isOverdue) return null

        // Unlike the card title, a blank titleFa also falls back to the generic BNPL name here.
        val providerName = contract.providerDetails.titleFa.takeIf { !it.isNullOrBlank() } ?: resourceProvider.getString(R.string.menu_sollafen_bnpl)
        // A non-blank title from the server's settlement reminder is used as given. Otherwise a
        // default title is formatted with the provider name.
        val noticeTitle =
            contract.recharge.settlementReminder
                ?.title
                .takeIf { !it.isNullOrBlank() }
                ?: resourceProvider.getString(R.string.one_profile_wallet_bnpl_due_notice_title, providerName)

        // The pay action opens BNPLHome with seenOnBoarding = true.
        return NoticeContent(
            title = noticeTitle,
            actionLabel = resourceProvider.getString(R.string.one_profile_wallet_notice_pay_action),
            action =
                ScreenSupport.Supported(
                    SollafenScreen.Menu.BNPLHome(seenOnBoarding = true),
                ),
        )
    }

    /**
     * Builds a new action on each call. The BNPL card uses it for both its click and its activate
     * label.
     */
    private fun directDebitAction(): ScreenSupport.Supported =
        ScreenSupport.Supported(
            SollafenScreen.Menu.DirectDebitRegistration(
                screenState = DirectDebitRegistrationScreenState.SollafenWallet,
            ),
        )

    /**
     * Orders the main section. The price-lock row comes first and the senior-mode row third, each
     * only when its config flag is enabled. The safety onboarding row is always second, and the
     * untitled row section is always last.
     */
    private fun buildMainSection(
        notifications: MenuNotifications,
        isDiscountItemAdded: Boolean,
        omitsAddressAndTripsFromSection: Boolean,
        list: List<MenuConfigDto.Item>,
        safetyOnboarding: LoadableData<SafetyOnboardingProgress>,
        config: AppConfig,
        priceLockState: MenuItemsType.PriceLockRowItem.PriceLockState,
        isSenior: Boolean,
    ): List<WalletItem> =
        buildList {
            // When evvoDex is disabled, the price-lock state is still combined and fetched but is
            // not shown.
            if (config.evvoDex.enable) {
                add(
                    WalletItem.PriceLock(
                        item =
                            MenuItemsType.PriceLockRowItem(
                                title = R.string.price_lock_title,
                                description = R.string.price_lock_description,
                                icon = R.drawable.ic_price_lock_shield,
                                state = priceLockState,
                            ),
                    ),
                )
            }
            // The loadable progress is mapped so its loaded value becomes the menu's Progress
            // type.
            add(
                WalletItem.SafetyOnboarding(
                    item =
                        MenuItemsType.SafetyOnboarding(
                            progress = safetyOnboarding.map { it.toOnboardingProgress() },
                        ),
                ),
            )
            // The toggle's value comes from the settings stream, which starts with the cached
            // senior flag.
            if (config.sollafenSenior.enable) {
                add(
                    WalletItem.SeniorMode(
                        enabled = isSenior,
                    ),
                )
            }
            // The section title is null, so the rows appear without a heading.
            add(
                WalletItem.Section(
                    title = null,
                    items =
                        buildMenuItems(
                            notifications = notifications,
                            isDiscountItemAdded = isDiscountItemAdded,
                            omitsAddressAndTripsFromSection = omitsAddressAndTripsFromSection,
                            list = list,
                            config = config,
                        ),
                ),
            )
        }

    /**
     * Puts the optional-update row, when enabled, before every other row and wraps each built
     * entry in a SimpleRow.
     */
    private fun buildMenuItems(
        notifications: MenuNotifications,
        isDiscountItemAdded: Boolean,
        omitsAddressAndTripsFromSection: Boolean,
        list: List<MenuConfigDto.Item>,
        config: AppConfig,
    ): List<RowItem> =
        buildList {
            // The update row carries the URL taken from the same config entry that enables it.
            if (config.menuOptionalUpdate.enable) {
                add(
                    RowItem.SimpleRow(
                        item = MenuItemsType.BaseRowItem.UpdateRowItem(config.menuOptionalUpdate.url),
                    ),
                )
            }
            // Dynamic config items are already merged into these entries before they are wrapped.
            addAll(
                elements =
                    buildMenuEntries(
                        notifications = notifications,
                        isDiscountItemAdded = isDiscountItemAdded,
                        omitsAddressAndTripsFromSection = omitsAddressAndTripsFromSection,
                        list = list,
                    ).map { baseItem -> RowItem.SimpleRow(item = baseItem) },
            )
        }

    /**
     * Builds the static entries in a fixed order, then hands them to the merge use case together
     * with the dynamic config items. The merge decides the final list.
     */
    private fun buildMenuEntries(
        notifications: MenuNotifications,
        isDiscountItemAdded: Boolean,
        omitsAddressAndTripsFromSection: Boolean,
        list: List<MenuConfigDto.Item>,
    ): List<MenuItemsType.BaseRowItem> =
        buildList {
            // An inbox badge of 0 is passed as null, the same as having no badge.
            add(
                MenuItemsType.BaseRowItem.SimpleRowItem(
                    baseData =
                        MenuItemData(
                            title = R.string.messages,
                            icon = MenuIcon.Messages,
                            destination = SollafenScreen.Menu.Inbox,
                        ),
                    badgeNumber = notifications.inbox.badgeNumber?.takeIf { it != 0 },
                ),
            )
            // Always true in this class, because the support section reports isDiscountItemAdded =
            // false, so the discount row is always present.
            if (!isDiscountItemAdded) {
                add(
                    MenuItemsType.BaseRowItem.SimpleRowItem(
                        baseData =
                            MenuItemData(
                                title = R.string.menu_discount_code,
                                icon = MenuIcon.Discount,
                                destination = SollafenScreen.Menu.Rewards,
                            ),
                    ),
                )
            }
            // Always skipped in this class, because the support box already holds saved locations
            // and my orders.
            if (!omitsAddressAndTripsFromSection) {
                add(
                    MenuItemsType.BaseRowItem.SimpleRowItem(
                        baseData =
                            MenuItemData(
                                title = R.string.menu_saved_locations,
                                icon = MenuIcon.Favorite,
                                destination = SollafenScreen.Menu.FavoritesList,
                            ),
                    ),
                )
                add(
                    MenuItemsType.BaseRowItem.SimpleRowItem(
                        baseData =
                            MenuItemData(
                                title = R.string.menu_my_orders,
                                icon = MenuIcon.Orders,
                                destination = SollafenScreen.SuperApp.OrdersCenter,
                            ),
                    ),
                )
            }
            // Safety and settings rows are always present, with no badge.
            add(
                MenuItemsType.BaseRowItem.SimpleRowItem(
                    baseData =
                        MenuItemData(
                            title = R.string.menu_safety,
                            icon = MenuIcon.Safety,
                            destination = SollafenScreen.Menu.Safety,
                        ),
                ),
            )
            // Settings has a fixed position between Safety and ride history.
            add(
                MenuItemsType.BaseRowItem.SimpleRowItem(
                    baseData =
                        MenuItemData(
                            title = R.string.menu_settings,
                            icon = MenuIcon.Settings,
                            destination = SollafenScreen.Menu.Setting,
                        ),
                ),
            )
            // The ride-history badge comes from the prebooking count, and 0 is again turned into
            // null.
            add(
                MenuItemsType.BaseRowItem.SimpleRowItem(
                    baseData =
                        MenuItemData(
                            title = R.string.menu_ride_history,
                            icon = MenuIcon.RideHistory,
                            destination = SollafenScreen.Menu.RideHistory(),
                        ),
                    badgeNumber = notifications.prebooking.badgeNumber?.takeIf { it != 0 },
                ),
            )
            // Added only when the crowdsourcing use case returns parameters. The row then sits
            // between ride history and referral, and its parameters become the destination.
            getCrowdsourcingMenuItemUseCase.execute()?.let { params ->
                add(buildCrowdsourcingItem(params))
            }
            // Referral is the last static entry before the merge.
            add(
                MenuItemsType.BaseRowItem.SimpleRowItem(
                    baseData =
                        MenuItemData(
                            title = R.string.menu_referral,
                            icon = MenuIcon.Referral,
                            destination = SollafenScreen.Menu.Referral,
                        ),
                ),
            )
        }.let { builtItems ->
            menuItemAggregatorUseCase.execute(
                dynamicItems = list,
                staticItems = builtItems,
            )
        }

    /**
     * Wraps the crowdsourcing parameters in the destination, with a fixed title and a map icon.
     */
    private fun buildCrowdsourcingItem(params: CrowdsourcingParams): MenuItemsType.BaseRowItem.SimpleRowItem =
        MenuItemsType.BaseRowItem.SimpleRowItem(
            baseData =
                MenuItemData(
                    title = R.string.menu_crowdsourcing,
                    icon = MenuIcon.Map,
                    destination = SollafenScreen.Menu.Crowdsourcing(params),
                ),
        )

    /**
     * These three fixed entries make up the support box. The second and third match the rows that
     * buildMenuEntries leaves out when omitsAddressAndTripsFromSection is true.
     */
    private fun buildSupportItems(): MenuItemsType.TripleBoxItem =
        MenuItemsType.TripleBoxItem(
            firstItem =
                MenuItemData(
                    title = R.string.call_support_super_app,
                    icon = MenuIcon.Support,
                    destination = SollafenScreen.Menu.Support,
                ),
            secondItem =
                MenuItemData(
                    title = R.string.menu_saved_locations,
                    icon = MenuIcon.Favorite,
                    destination = SollafenScreen.Menu.FavoritesList,
                ),
            thirdItem =
                MenuItemData(
                    title = R.string.menu_my_orders,
                    icon = MenuIcon.Orders,
                    destination = SollafenScreen.SuperApp.OrdersCenter,
                ),
        )

    /**
     * Copies the fulfilled and total counts into the menu's Progress type without changing them.
     */
    private fun SafetyOnboardingProgress.toOnboardingProgress(): MenuItemsType.SafetyOnboarding.Progress =
        MenuItemsType.SafetyOnboarding.Progress(
            fulfilled = fulfilled,
            total = total,
        )

    /**
     * Fixed ids that identify the two wallet cards and their providers. They stay the same on
     * every rebuild of the list.
     */
    companion object {
        private const val SOLLAFEN_WALLET_CARD_ID = "sollafen_wallet_card"
        private const val SOLLAFEN_WALLET_PROVIDER_ID = "sollafen_wallet"
        private const val BNPL_CARD_ID = "bnpl_card"
        private const val BNPL_PROVIDER_ID = "bnpl"
    }
}
