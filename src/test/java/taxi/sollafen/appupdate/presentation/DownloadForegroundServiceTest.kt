/*
 * Starts the real download service under Robolectric with its URL extra pointing to a local HTTP
 * server that serves a small body. The test pumps the main looper until the service stops itself
 * or ten seconds pass. It then reads the saved patch path from the application's Koin graph and
 * checks the file's content and the foreground notification id.
 */
package taxi.sollafen.appupdate.presentation

import android.content.Intent
import android.os.Looper
import app.update.api.InAppUpdateRepository
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.PassengerApplication

/** The update download, started by the host with the update's link: the file is saved, its path kept, and the service stops. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class DownloadForegroundServiceTest {
    /**
     * Koin's global context outlives each Robolectric application, so it is stopped here to let
     * the next application start its own graph.
     */
    @After fun tearDown() = stopKoin()

    @Test
    fun downloadsTheUpdateKeepsItsPathAndStops() {
        // Port 0 makes the OS pick a free port, which is read back from server.address for the
        // URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The content length sent in the headers equals the body size, so the client can read
            // the body to its end.
            createContext("/app.patch") { ex -> "patch".toByteArray().let { ex.sendResponseHeaders(200, it.size.toLong()); ex.responseBody.use { o -> o.write(it) } } }
            start()
        }
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, DownloadForegroundService::class.java).putExtra("fileUrl", "http://127.0.0.1:${server.address.port}/app.patch")
        val service = Robolectric.buildService(DownloadForegroundService::class.java, intent).create().startCommand(0, 1).get()
        val until = System.currentTimeMillis() + 10_000
        // The sleep lets the download progress off the main thread, and idle runs whatever the
        // service posts to the main looper.
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < until) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        server.stop(0)

        // first() reads the value the repository holds right now.
        val path = runBlocking { GlobalContext.get().get<InAppUpdateRepository>().getPatchPath().first() }
        assertEquals("patch", File(path!!.value).readText())
        assertEquals(1490, shadowOf(service).lastForegroundNotificationId)
    }
}
