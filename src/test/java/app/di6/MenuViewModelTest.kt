/*
 * Builds MenuViewModel on a MenuItemsFlowUseCase wired from real use cases over reflection-proxy
 * fakes, and checks the menu rows it publishes. The fake helper answers each interface call
 * through a lambda that sees only the method name. All methods of one fake therefore share one
 * answer unless the lambda branches on the name. A Gson-parsed AppConfig feeds every config-based
 * use case through one StateFlow. The senior settings flow marks the user as senior, and the inbox
 * count is set to 3.
 */
package app.di6

import analytics4.AnalyticsEventLogger
import app.config4.UserIdUseCase
import app.data.repository.SeniorModeSettings
import app.dispatch.coroutineDispatcherProvider
import app.menu.MenuNotificationsRepositoryImpl
import app.menu.RowItem
import app.resource.Idle
import app.service.GetUserSettingsUseCase
import app.service.IsSeniorUseCase
import app.stream.ResultStreamProvider
import app.subscription.PriceLock
import app.subscription.GetPriceLockUseCase
import app.testing.awaitOnMainLooper
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import menu.usecase.GetMenuItemsUseCase
import menu.usecase.GetMenuNotificationsUseCase
import menu.usecase.GetOutRideCrowdsourcingUseCase
import menu.usecase.MenuItemsFlowUseCase
import menu.usecase.MergeMenuItemsUseCase
import menu.usecase.UpdateSeniorModeUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.menu.R
import taxi.tap30.passenger.datastore.menu.MenuNotifications
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.UserSettings

@RunWith(RobolectricTestRunner::class)
class MenuViewModelTest {

    /**
     * Call arguments are ignored. The proxy casts the answer to the method's return type at
     * runtime, so an answer of the wrong type fails only when that method is called.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    // Only the fields the menu reads are set; the rest of the config is irrelevant to the menu rows.
    private val config = Gson().fromJson(
        """{"evvoDex":{"enable":false},"sollafenSenior":{"enable":true,"url":"u"},"menuOptionalUpdate":{"enable":false},"menuConfig":{"items":[]}}""",
        AppConfig::class.java
    )
    /**
     * Shared by every config-reading fake below, so they all see this one AppConfig.
     */
    private val configFlow = MutableStateFlow<AppConfig?>(config)
    /**
     * isSenior is true here while getCachedIsSenior answers false. The awaited row has enabled =
     * true.
     */
    private val userSettings = MutableStateFlow(UserSettings(numberMaskEnable = false, isSenior = true))
    /**
     * Methods other than the two named ones return Unit.
     */
    private val seniorSettings = fake<SeniorModeSettings> { name ->
        when (name) {
            "userSettings" -> userSettings
            "getCachedIsSenior" -> false
            else -> Unit
        }
    }

    private fun menuItemsUseCase(notifications: MenuNotifications) = MenuItemsFlowUseCase(
        fake { if (it == "getUserAuthStatusStream") MutableStateFlow(UserStatus.IdentifiedStatus.Idle(7)) else null },
        GetMenuNotificationsUseCase(MenuNotificationsRepositoryImpl().apply { setNotifications(notifications) }),
        fake { MutableStateFlow(Gson().fromJson("""{"bnplInfo":{"isEligible":true}}""", PaymentSetting::class.java)) },
        GetMenuItemsUseCase(fake { configFlow }),
        MergeMenuItemsUseCase(),
        fake { configFlow },
        GetOutRideCrowdsourcingUseCase(fake { configFlow }, fake { null }, fake { null }),
        fake<ResultStreamProvider> { MutableStateFlow(Idle) },
        GetPriceLockUseCase(fake { name -> if (name == "getEvvoDex") throw IllegalStateException("offline") else null }),
        GetUserSettingsUseCase(seniorSettings),
        IsSeniorUseCase(seniorSettings),
    )

    @Test
    fun menuShowsTheItemsFromTheMenuUseCase() {
        val notifications = MenuNotifications.default.copy(inbox = MenuNotifications.InboxNotifications(3))
        val viewModel = MenuViewModel(
            menuItemsUseCase(notifications),
            AnalyticsEventLogger(UserIdUseCase(fake { null })),
            fake { Unit },
            fake { Unit },
            UpdateSeniorModeUseCase(seniorSettings),
            fake { null },
            coroutineDispatcherProvider()
        )

        // Waits until the list contains the enabled senior-mode row before any assertion reads it.
        awaitOnMainLooper { RowItem.SeniorMode(enabled = true) in viewModel.currentState.aggregatedNewMenuItems }

        val items = viewModel.currentState.aggregatedNewMenuItems
        assertEquals(listOf(RowItem.SeniorMode(enabled = true)), items.filterIsInstance<RowItem.SeniorMode>())
        // The first row must be a TripleBoxItem, and its second box carries the BNPL title.
        assertEquals(R.string.menu_sollafen_bnpl, (items.first() as RowItem.TripleBoxItem).secondItem.title)
        // The first SimpleRowItem is taken as the inbox row. Its badge comes from the inbox count
        // of 3 set above.
        val inbox = items.filterIsInstance<RowItem.BaseRowItem.SimpleRowItem>().first()
        assertEquals(3, inbox.badgeNumber)
        // The total row count is pinned, so adding or dropping a row changes this expectation.
        assertEquals(11, items.size)
    }
}
