/*
 * Writes one ShortcutWidgetEntity row straight into the app database and creates a widget for the
 * shortcut provider on the shadow AppWidgetManager. It checks that the provider scheduled a job
 * for FavoriteShortcutWidgetService, then builds that service and runs its update on a background
 * thread. Idling the main looper applies what the update posted, and the widget's title and root
 * click are checked last.
 */
package taxi.tap30.passenger.receiver

import android.appwidget.AppWidgetManager
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.R
import taxi.tap30.passenger.data.persistence.AppDataBase
import taxi.tap30.passenger.service.FavoriteShortcutWidgetService
import kotlin.concurrent.thread

/** The shortcut widget: the provider's update has its service draw the stored shortcut; a tap opens the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class FavoriteShortcutAppWidgetProviderTest {
    /**
     * The application created for each test starts Koin globally; stopping it here lets the next
     * test's application start it again.
     */
    @After fun tearDown() = stopKoin()

    @Test
    fun updateDrawsTheStoredShortcutAndATapOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // Raw SQL with positional values bypasses the app's own writers, so the six values must
        // follow the table's column order.
        AppDataBase.Companion!!.getInstance(app).openHelper.writableDatabase
            .execSQL("INSERT INTO ShortcutWidgetEntity VALUES (?,?,?,?,?,?)", arrayOf<Any?>(1, 3, 35.7, 51.4, "Home", 2))
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(FavoriteShortcutAppWidgetProvider::class.java, R.layout.widget_shortcut_launch_ride)

        // The host's job scheduler runs the work the provider enqueued (job 4), off the main thread.
        val job = app.getSystemService(android.app.job.JobScheduler::class.java)!!.allPendingJobs.single()
        // single() also fails when the provider scheduled no job or more than one.
        assertEquals(FavoriteShortcutWidgetService::class.java.name, job.service.className)
        val service = Robolectric.buildService(FavoriteShortcutWidgetService::class.java).create().get()
        // join() returns only after the update has finished, so everything it posted to the main
        // thread is queued before the idle below.
        thread { service.updateAllWidgets() }.join()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val view = widgets.getViewFor(id)
        assertEquals("Home", view.findViewById<TextView>(R.id.txt_widget_title)!!.text.toString())
        view.findViewById<android.view.View>(R.id.widget_root_view)!!.performClick()
        // nextStartedActivity pops the most recent start recorded by the application's shadow,
        // which the click on the root view must have produced.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
