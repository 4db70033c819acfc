/*
 * Starts a new Koin with a WebLinkOpener backed by a DeepLinkHandler. It then builds
 * CarouselBannersViewModel for the top placement with a reflective CrashReporter that records
 * tracked event names. The test asks the view model for a deep-link banner's click action and
 * handles it as its own when does. It expects one "promotion_clicked" event and the application's
 * next started activity to carry the banner's link. Koin is stopped after each test.
 */
package superapp.banners

import analytics4.AnalyticsEventLogger
import app.analytics5.BusinessEvent
import app.analytics5.CrashReporter
import app.banner2.BannerPlacement
import app.banner2.BannerRepository
import app.config4.UserIdUseCase
import app.dispatch.coroutineDispatcherProvider
import app.navigation.credit.DeepLinkWebLinkOpener
import app.view.util.openUrl
import app.webview.GetWebViewWhitelistUseCase
import app.webview.IsUrlWhitelistedUseCase
import app.weblink.WebLinkOpener
import deeplink2.DeepLinkHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ride.notification.BannerText
import taxi.tap30.passenger.data.preferences.PrefDelegate

/** A home banner's "Open" is recorded and opens its link through the link opener the service cards use. */
@RunWith(RobolectricTestRunner::class)
class CarouselBannersViewModelTest {

    /**
     * With the default answer, every call on the proxy returns null.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    @After
    fun stop() = stopKoin()

    @Test
    fun aBannersOpenIsRecordedAndOpensItsLink() {
        val events = mutableListOf<String>()
        // Only trackEvent calls are recorded, by event name, and every call returns null.
        val analytics = fake<CrashReporter> { name, args -> if (name == "trackEvent") events += (args!![0] as BusinessEvent).name; null }
        val handler = DeepLinkHandler(GetWebViewWhitelistUseCase(fake(), fake()), IsUrlWhitelistedUseCase(), analytics)
        startKoin { modules(module { single<WebLinkOpener> { DeepLinkWebLinkOpener(handler) } }) }
        // Every BannerRepository call returns an empty flow, so no banners load on their own.
        val banners = fake<BannerRepository> { _, _ -> emptyFlow<Any>() }
        val viewModel = CarouselBannersViewModel(BannerPlacement.TOP_BANNER, BannerAnalytics(AnalyticsEventLogger(UserIdUseCase(fake())), analytics),
            banners, coroutineDispatcherProvider())
        val banner = Banner2.TextBanner("b-top-1", true, BannerText("#FFFFFF", "30% off"), null, null, "ridehub://superapp?serviceKey=CAB", "#1A73E8", "")
        // PrefDelegate is initialised with the application before any link is opened.
        val app = RuntimeEnvironment.getApplication().also { PrefDelegate.init(it) }

        // What the home's banner section does with a tap's action.
        when (val action = viewModel.makeBannerClickAction(banner, 0)) {
            is BannerAction.OpenUrl -> openUrl(app, action.url)
            is BannerAction.OpenInboxMessage -> Unit
        }

        assertEquals(listOf("promotion_clicked"), events)
        // nextStartedActivity returns the most recent intent the application started, and
        // dataString is its URI.
        assertEquals("ridehub://superapp?serviceKey=CAB", shadowOf(app).nextStartedActivity?.dataString)
    }
}
