/*
 * Binds DeepLinkWebLinkOpener over a real DeepLinkHandler in a fresh Koin graph. It then calls
 * openUrl with a store-scheme link and reads the next started activity from the application's
 * Robolectric shadow. The test expects a plain ACTION_VIEW intent that carries the same link.
 */
package app.navigation.credit

import android.content.Intent
import app.analytics5.CrashReporter
import app.view.util.openUrl
import app.webview.GetWebViewWhitelistUseCase
import app.webview.IsUrlWhitelistedUseCase
import app.weblink.WebLinkOpener
import deeplink2.DeepLinkHandler
import java.lang.reflect.Proxy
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

/** Jobs 1 and 3: both "Update" buttons open the release's store link, which is not the app's own, outside the app. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkWebLinkOpenerTest {

    /**
     * A proxy whose every method returns null. It fills the handler's constructor arguments that
     * this path is not expected to use.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Stopping Koin after each test keeps the next startKoin from failing on an already started
     * context.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun aStoreLinkLeavesTheAppAsItsViewIntent() {
        val handler = DeepLinkHandler(GetWebViewWhitelistUseCase(fake(), fake()), IsUrlWhitelistedUseCase(), fake<CrashReporter>())
        // This is the graph's only binding, and it is registered before openUrl runs.
        startKoin { modules(module { single<WebLinkOpener> { DeepLinkWebLinkOpener(handler) } }) }
        val app = RuntimeEnvironment.getApplication()

        openUrl(app, "market://details?id=taxi.tap30.passenger")

        val started = shadowOf(app).nextStartedActivity
        // The action and the data string are compared as one pair. If no activity was started,
        // both sides are null and the check fails.
        assertEquals(Intent.ACTION_VIEW to "market://details?id=taxi.tap30.passenger", started?.action to started?.dataString)
    }
}
