/*
 * Stores two favourites through the FavoritesRepository from the app's Koin graph, creates a light
 * favourite widget, and checks that FavoriteListWidgetService was scheduled. The test then calls
 * the service's non-public updateWidgetMode by reflection with LIGHT on a background thread and
 * idles the main looper so the widget's views are applied. The list rows must read Home then Gym
 * in stored order, and a click on Gym must start MainActivity with a ride to Gym's coordinates.
 */
package taxi.tap30.passenger.receiver

import android.appwidget.AppWidgetManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkDefinition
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
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.service.FavoriteListWidgetService
import kotlin.concurrent.thread

/** The light favourite widget: its update has the service list the kept favourites; a tap opens a ride to one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class LightFavoriteAppWidgetProviderTest {
    @After fun tearDown() = stopKoin()

    @Test
    fun updateListsTheFavoritesAndATapOpensARideToOne() {
        val app = RuntimeEnvironment.getApplication()
        // The favourites are stored before the widget exists, so the service's first update
        // already has both to list.
        GlobalContext.get().get<account3.FavoritesRepository>().updateFavorites(listOf(
            SmartLocation(1, Place("Home", "Home street", Coordinates(35.70, 51.40)), "Home", iconId = 1),
            SmartLocation(2, Place("Gym", "Gym street", Coordinates(35.75, 51.42)), "Gym", iconId = 2),
        ))
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(LightFavoriteAppWidgetProvider::class.java, R.layout.favorite_widget)

        // The host's job scheduler runs the work the provider enqueued (job 3), off the main thread.
        val job = app.getSystemService(android.app.job.JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals(FavoriteListWidgetService::class.java.name, job.service.className)
        val service = Robolectric.buildService(FavoriteListWidgetService::class.java).create().get()
        // The method is not public, so it is found by name and its WidgetMode parameter type;
        // renaming it or changing its parameter breaks this lookup only at run time.
        val work = FavoriteListWidgetService::class.java.getDeclaredMethod("updateWidgetMode", FavoriteListWidgetService.WidgetMode::class.java)
        // join() waits for the work to end before the looper is idled, so the list views it posts
        // are queued by then.
        thread { work.apply { isAccessible = true }.invoke(service, FavoriteListWidgetService.WidgetMode.LIGHT) }.join()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val list = widgets.getViewFor(id).findViewById<ViewGroup>(R.id.favorite_widget_list)!!
        // Every child of the list is cast to TextView, so a row of any other view type fails here
        // with a ClassCastException.
        val rows = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        assertEquals(listOf("Home", "Gym"), rows.map { it.text.toString() })
        (rows[1] as View).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // The cast fails if the extra is missing or holds another DeepLinkDefinition kind.
        val ride = started.getSerializableExtra("DESTINATION_EXTRA") as DeepLinkDefinition.RideLocationsSelected
        assertEquals(listOf(LatLng(35.75, 51.42)), ride.destinations)
    }
}
