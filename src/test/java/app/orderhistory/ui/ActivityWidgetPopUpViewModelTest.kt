/*
 * Builds ActivityWidgetPopUpViewModel from real use cases over an in-memory ActiveOrderRepository.
 * The test sets the repository's orders flow directly, and app config parsed from JSON enables the
 * widget. The test pushes one changed order, then two unchanged ones. After each push, waitFor
 * advances the main looper until the widget title matches and a fetch has run. The merged widget
 * is then checked: its title comes from the multiWidgetText template, it has one art per order,
 * and its shared cta differs from either order's own link.
 */
package app.orderhistory.ui

import android.os.Looper
import app.config4.GetAppConfigUseCase
import app.config8.AppConfigRepository
import app.dispatch.coroutineDispatcherProvider
import app.home.FetchActiveOrdersUseCase
import app.home.GetActiveOrdersUseCase
import app.home.GetSuperAppActivityWidgetUseCase
import app.home.RideStatusTransitionChecker
import app.home.SuperAppActivityWidgetPoller
import app.order.model.ActiveOrder
import app.order.model.ActiveOrders
import appconfig.AppConfigCache
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.ActiveOrderRepository
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TimeEpoch
import app.order.model.ActivityWidget as ActivityWidgetModel

@RunWith(RobolectricTestRunner::class)
class ActivityWidgetPopUpViewModelTest {

    /**
     * Declared first, so PrefDelegate is set up before the fields below are initialized.
     */
    init { PrefDelegate.init(RuntimeEnvironment.getApplication()) }

    /**
     * An AtomicInteger, because the fetch increments it off the test thread while waitFor reads
     * it.
     */
    private val fetches = AtomicInteger()
    /**
     * Starts at ActiveOrders.default. Each test step replaces the whole value.
     */
    private val orders = MutableStateFlow(ActiveOrders.default)

    private val activeOrderRepository = object : ActiveOrderRepository {
        override val activeOrders: StateFlow<ActiveOrders> = orders
        override suspend fun fetchActiveOrders() { fetches.incrementAndGet() }
        // Any call to startPolling throws UnsupportedOperationException.
        override fun startPolling(scope: CoroutineScope, interval: Long) = throw UnsupportedOperationException()
        override fun stopPolling() {}
        override fun updateActiveOrder(dto: taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.ActiveOrderDto) {}
    }

    /**
     * The widget is enabled and cab is disabled. "%s active orders" is the template the merged
     * title fills with the number of orders.
     */
    private val config = Gson().fromJson(
        """{"superAppActivityWidget":{"enable":true,"cabEnabled":false,"multiWidgetText":"%s active orders"}}""",
        AppConfig::class.java,
    )

    /**
     * Every method returns the lambda's answer for the method name. By default it returns null.
     */
    private inline fun <reified T> answering(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun viewModel(): ActivityWidgetPopUpViewModel {
        // The config repository proxy returns the parsed config from every method. The cache proxy
        // returns null.
        val widgetConfig = GetSuperAppActivityWidgetUseCase(answering<AppConfigRepository> { config }, answering<AppConfigCache>())
        return ActivityWidgetPopUpViewModel(
            GetActiveOrdersUseCase(activeOrderRepository),
            FetchActiveOrdersUseCase(activeOrderRepository),
            SuperAppActivityWidgetPoller(activeOrderRepository, widgetConfig),
            object : GetRideUseCase {
                // A flow holding null is cast to StateFlow<Ride>, so no ride is current.
                @Suppress("UNCHECKED_CAST")
                override fun getRide(): StateFlow<Ride> = MutableStateFlow(null) as StateFlow<Ride>
            },
            RideStatusTransitionChecker(),
            ActiveOrderMapper(answering()),
            widgetConfig,
            answering(),
            object : GetAppConfigUseCase { override fun execute(): StateFlow<AppConfig?> = MutableStateFlow(config) },
            coroutineDispatcherProvider(),
        )
    }

    /**
     * The id appears in the widget title, image, cta and orderId, so each order's widget can be
     * told apart. statusChanged sets the order's changed flag.
     */
    private fun order(id: String, statusChanged: Boolean) = ActiveOrder(
        id, "Food", "Cooking", null, null, null, "https://art/$id",
        ActivityWidgetModel("Cooking $id", "Ready soon", "https://img/$id", true, "rider://orders/$id", id, "FOOD", null),
        statusChanged, null, "COOKING", "FOOD", TimeEpoch(0),
    )

    /**
     * Stops on a match or after 5 seconds. A timeout does not fail the test; the assertions that
     * follow report it.
     */
    private fun waitFor(viewModel: ActivityWidgetPopUpViewModel, title: String) {
        val deadline = System.currentTimeMillis() + 5_000
        // The widget comes from the orders collector; the fetch runs apart on the IO dispatcher, so wait for both.
        while ((viewModel.currentState.activityWidget?.title != title || fetches.get() == 0) && System.currentTimeMillis() < deadline) {
            // Advances the main looper clock by 50 ms. The short sleep gives the IO thread time to
            // run the fetch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    @Test
    fun changedOrderPopsUpItsWidgetAndASecondOrderMergesThemIntoACountedWidget() {
        val viewModel = viewModel()
        // One order with its status changed. The test expects this to show that order's own
        // widget.
        orders.value = ActiveOrders(listOf(order("a", statusChanged = true)))
        waitFor(viewModel, "Cooking a")

        // Exactly one fetch has run by the time the first widget appears.
        assertEquals(1, fetches.get())
        val single = viewModel.currentState.activityWidget!!
        assertEquals(listOf(true, "a", "rider://orders/a"), listOf(single.visibility, single.orderId, single.cta))

        // Two orders, neither changed. With two orders, the expected title is the template filled
        // with the count 2.
        orders.value = ActiveOrders(listOf(order("a", statusChanged = false), order("b", statusChanged = false)))
        // The count uses the app's default "fa" digits.
        waitFor(viewModel, "\u06F2 active orders")

        val merged = viewModel.currentState.activityWidget!!
        assertEquals("\u06F2 active orders", merged.title)
        // One Art.Url per order, taken from each order's widget image, in list order.
        assertEquals(listOf(Art.Url("https://img/a"), Art.Url("https://img/b")), merged.arts)
        // The merged widget stays visible, and its cta is a shared orders link rather than either
        // order's link.
        assertEquals(listOf(true, "rider://superapp.example/orders"), listOf(merged.visibility, merged.cta))
        assertEquals(listOf("a", "b"), viewModel.currentState.orders.activeOrders.map { it.id })
    }
}
