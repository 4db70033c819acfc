/*
 * Checks that a location marker added to RidePreviewMapHandler still reaches the map when the map
 * is supplied only after delayed work has run. The MapController given to MapStateManagerViewModel
 * is a reflection proxy that only collects the blocks passed to applyOnMap, so nothing touches a
 * map until the test decides. After adding the marker and advancing the main looper, the test runs
 * the collected blocks against a hand-built MapController2 whose overlay container records views.
 * It then expects exactly one view.
 */
package taxi.tap30.passenger.feature.home.ridepreview.main.map

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import app.dispatch.coroutineDispatcherProvider
import app.map5.MapStateManagerViewModel
import app.map5.ScreenStateHolder
import app.ride8.GetMapStyleUseCase
import app.state4.AppConfigRepository
import cartography.map.MapController2
import cartography.map.MapParams
import cartography.map.OverlayContainer
import com.google.android.gms.maps.GoogleMap
import com.mapbox.maps.MapboxMap
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import location.LocationMarker
import map.control.MapController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import sollafen.maps.models.location.MapLatLng

/** A preview label whose map action runs after the 200 ms appearance animation still reaches the map. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RidePreviewMapHandlerTest {

    /**
     * Builds a java.lang.reflect.Proxy of interface T that passes each call's method name and
     * arguments to answer and returns answer's result; T must be an interface, since Proxy
     * implements only interfaces.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theOriginLabelIsAddedWhenTheMapBecomesReadyLate() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val pending = ArrayList<MapController2.() -> Unit>()
        // Each applyOnMap block is stored without running, which is how the map stays "not ready";
        // every other call returns null.
        val movement = proxy<MapController> { name, args -> if (name == "applyOnMap") pending += args!![0] as MapController2.() -> Unit; null }
        // Every repository call returns null.
        val repository = proxy<AppConfigRepository> { _, _ -> null }
        val mapState = MapStateManagerViewModel(movement, repository, GetMapStyleUseCase(repository), coroutineDispatcherProvider())
        // The last argument throws IllegalStateException if the handler ever calls it, which fails
        // the test.
        val handler = RidePreviewMapHandler(activity, activity, mapState, ScreenStateHolder(), { error("no pairs") })

        handler.addLocationMarker(LocationMarker(LatLng(35.7, 51.4), "Origin", 0))
        // Advancing 300 ms passes the 200 ms animation, so any work delayed by it has run and
        // queued its map block before the map exists.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val added = ArrayList<View>()
        val map = object : MapController2(MapParams()) {
            override val customViewAttachmentHandler = object : OverlayContainer {
                override fun addView(view: View) { added += view }
                override fun removeView(view: View) { added -= view }
            }
            override val camera get() = TODO()
            override val overlayView get() = TODO()
            override val projectionHandler get() = TODO()
            override val isTrafficEnabled = false
            override val isMyLocationButtonEnabled = false
            override fun setMapTouchEnabled(enabled: Boolean) {}
            override fun updateLocationProvider(enabled: Boolean) {}
            override fun updateLocation(location: MapLatLng?) {}
            override fun setMyLocationButtonEnabled(context: Context, visible: Boolean) {}
            override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}
            override fun setTrafficEnabled(enabled: Boolean) {}
            override fun setLatLngBoundsForCameraTarget(latLngBounds: LatLngBounds?) {}
            override fun clearAll() {}
            override fun onMapBox(onMap: (MapboxMap) -> Unit) {}
            override fun onGoogleMap(onMap: (GoogleMap) -> Unit) {}
        }
        // Iterates a copy, so a block that queues more applyOnMap work while running cannot change
        // the list being walked.
        pending.toList().forEach { it(map) }

        // One view means the origin label was added once and not removed.
        assertEquals(1, added.size)
    }
}
