/*
 * Checks the ticket screen when the app config turns on web ticketing. The screen must store a
 * cookie for the configured cookie host, pop itself off the stack, and start an activity carrying
 * the redirect link. Koin provides the support module, plus a second module supplying the config,
 * dispatcher and a recording cookie store. A fake navigator records into the same list, so the
 * order of cookie and navigation can be asserted.
 */
package app.sollania.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.config4.GetAppConfigUseCase
import app.designsystem.extension.LocalActivity
import app.di.support.supportModule
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.coroutineDispatcherProvider
import app.navigator.SollafenNavigator
import app.ride.navigation.LocalSollafenNavigator
import app.state3.CookieStore
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.util.SollafenScreen

/** With web ticketing on, the ticket screen signs the support site's cookie and opens its page in place of itself. */
@RunWith(RobolectricTestRunner::class)
class TicketScreenTest {

    @After
    fun tearDown() {
        // Stops Koin so the next test can start it again; startKoin fails while a global context
        // exists.
        stopKoin()
    }

    @Test
    fun webTicketingSetsTheCookieAndOpensTheSupportPage() {
        val calls = mutableListOf<String>()
        // Parses the config from JSON so that only the web-ticketing section is filled.
        val config = Gson().fromJson(
            """{"soldeTecConfig":{"enable":true,"redirectUrl":"https://support.example/tickets","cookieUrl":"support.example"}}""",
            AppConfig::class.java,
        )
        startKoin {
            modules(supportModule(), module {
                // Returns a new StateFlow holding the parsed config on each call.
                single<GetAppConfigUseCase> { object : GetAppConfigUseCase { override fun execute() = MutableStateFlow(config) } }
                single<CoroutineDispatcherProvider> { coroutineDispatcherProvider() }
                single<CookieStore> {
                    object : CookieStore {
                        /**
                         * Records only the cookie name, which the assertion expects to equal
                         * cookieUrl.
                         */
                        override fun execute(name: String, value: Map<String, String>?, options: List<String>) { calls += "cookie $name" }
                    }
                }
            })
        }
        val navigator = object : SollafenNavigator {
            override fun navigateToScreen(screen: SollafenScreen) { calls += "navigate $screen" }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The screen reads the activity and the navigator from these composition locals.
            CompositionLocalProvider(LocalActivity provides activity, LocalSollafenNavigator provides navigator) { TicketScreen() }
        }
        // Ten 100 ms idles give the screen's work about one second of looper time.
        repeat(10) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }

        // The cookie must be written before the pop navigation, and exactly one of each must
        // occur.
        assertEquals(listOf("cookie support.example", "navigate ${SollafenScreen.General.PopBackStack}"), calls)
        // The started activity's "link" extra must equal the config's redirectUrl.
        assertEquals("https://support.example/tickets", shadowOf(activity).nextStartedActivity.getStringExtra("link"))
    }
}
