/*
 * Binds AppNotifier in a minimal Koin graph to a reflection proxy that records each
 * NotificationInfo given to showRegularNotification. The service then builds a link notification
 * whose image URL points to a missing file, on a worker thread, while awaitOnMainLooper waits for
 * that thread to end. Exactly one notification carrying the link's text is expected.
 */
package taxi.tap30.passenger.service

import app.testing.awaitOnMainLooper
import java.lang.reflect.Proxy
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ride.notification.AppNotifier
import ride.notification.NotificationInfo
import taxi.tap30.api.LinkData

@RunWith(RobolectricTestRunner::class)
class ImageLoaderServiceTest {

    /**
     * Filled by the proxy on the worker thread and read only after that thread has ended.
     */
    private val shown = mutableListOf<NotificationInfo>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aLinkWhoseImageFailsToLoadIsStillShownAsText() {
        val notifier = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNotifier::class.java)) { _, method, args ->
            if (method.name == "showRegularNotification") shown += args[0] as NotificationInfo
            // Every proxied method returns null; only showRegularNotification calls are recorded.
            null
        } as AppNotifier
        startKoin { modules(module { single { notifier } }) }
        val service = Robolectric.buildService(ImageLoaderService::class.java).create().get()

        val worker = thread {
            service.showLinkNotification(LinkData("Offer", "Ride for less today", null, "file:///missing/offer.png"))
        }
        awaitOnMainLooper { !worker.isAlive }

        assertEquals(listOf("Ride for less today"), shown.map { it.content })
    }
}
