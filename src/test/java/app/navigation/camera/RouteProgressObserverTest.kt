package app.navigation.camera

import app.navigation11.ManeuverListener
import app.navigation11.RouteProgressListener
import app.routeprogress.RouteWaypoint
import app.routing.PreviewRoute
import app.routing.RouteWaypoints
import com.mapbox.api.directions.v5.models.DirectionsRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Turn-by-turn progress reaches the routing screen in the order it reads it (time left, distance left,
 * distance travelled), so a fix part way along the route is not taken for the arrival.
 */
@RunWith(RobolectricTestRunner::class)
class RouteProgressObserverTest {

    @Test
    fun aFixPartWayAlongGivesTimeLeftDistanceLeftAndDistanceTravelled() {
        val route = PreviewRoute(DirectionsRoute.builder().distance(1000.0).duration(120.0).legs(emptyList()).build(), null, RouteWaypoints.Default(), "r")
        var told: List<Any> = emptyList()
        val progress = RouteProgressListener { a, b, c, _, _, _, _, _ -> told = listOf(a, b, c) }
        val maneuvers = ManeuverListener { _, _, _, _ -> }
        RouteProgressObserver(RuntimeEnvironment.getApplication(), progress, maneuvers)
            .onRouteProgressChanged(RouteWaypoint(route, 400f, 600f, 72.0, 0, 0, null))
        assertEquals(listOf<Any>(72.0, 600f, 400f), told)
    }
}
