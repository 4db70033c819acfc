/*
 * Checks that NPS map drawing stops following the camera once it is taken off the map. Both tests
 * use one fake MapController2 whose overrides do nothing and inspect its onCameraMovedListeners
 * afterwards. The first test attaches and detaches an ArcLineAnimator. The second builds
 * NpsRideDetailsViewModel from proxies, sets its ride details by hand, and runs an
 * NpsMapMarkerContainer through onCreate and onDestroy.
 */
package nps.mapmarker

import android.content.Context
import android.graphics.Point
import android.view.View
import app.config4.UserIdUseCase
import app.dispatch.coroutineDispatcherProvider
import app.payment2.PaymentMethodMapper
import app.rating.nps.NpsRateEventLogger
import app.rating.nps.RideRatingCompleter
import app.resource.Success
import analytics4.AnalyticsEventLogger
import cartography.map.MapController2
import cartography.map.MapParams
import cartography.map.OverlayContainer
import com.google.android.gms.maps.GoogleMap
import com.mapbox.maps.MapboxMap
import com.zalrerex.cartographer.LatLngBounds
import java.lang.reflect.Proxy
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import map.control.MapController
import nps.details.GetNpsRideDetails
import nps.details.NpsRideDetailsViewModel
import nps.model.NpsDriverInfoUiModel
import nps.model.NpsPaymentInfoUiModel
import nps.model.NpsPaymentMethodUiModel
import nps.model.NpsRideDetailsUiModel
import nps.model.RideLocations
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sollafen.maps.models.location.MapLatLng
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.TimeEpoch

/** The NPS map's arc and markers stop following the camera once they are taken off the map. */
@RunWith(RobolectricTestRunner::class)
class NpsMapMarkerContainerTest {

    /**
     * Each call on the proxy is answered from the method name and the arguments.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private val context = RuntimeEnvironment.getApplication()
    private val origin = Coordinates(35.7, 51.4)
    private val destination = Coordinates(35.8, 51.5)

    /**
     * Every override is a no-op, so the only state that changes is the onCameraMovedListeners list
     * that both tests read.
     */
    private val map = object : MapController2(MapParams()) {
        override val customViewAttachmentHandler = object : OverlayContainer {
            override fun addView(view: View) {}
            override fun removeView(view: View) {}
        }
        // The camera proxy answers null to every call.
        override val camera = proxy<cartography.map.MapController> { _, _ -> null }
        // Reading overlayView throws NotImplementedError, so the code under test must not read it
        // for these tests to pass.
        override val overlayView get() = TODO()
        // Every projection call answers a Point at 0, 0.
        override val projectionHandler = proxy<cartography.map.ScreenProjection> { _, _ -> Point() }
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

    @Test
    fun detachingTheArcRemovesItsCameraListener() {
        // The lambda hands the fake map straight to the callback, so the animator works on it
        // synchronously.
        val arcLine = ArcLineAnimator(context) { it(map) }

        // Attaches a two-point arc from origin to destination with gradient values 0 and 1.
        arcLine.attachArcLine(listOf(origin, destination), ArcLineAnimator.ArcLineGradient(0, 1))
        // After detaching, none of the arc's camera listeners may remain.
        arcLine.detach()

        assertEquals(0, map.onCameraMovedListeners.size)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun destroyingTheContainerRemovesTheMarkersCameraListeners() {
        // The first proxy returns COROUTINE_SUSPENDED, so a suspend call through it never resumes
        // and details never load from there. The state is therefore set by hand below.
        val details = GetNpsRideDetails(proxy { _, _ -> COROUTINE_SUSPENDED }, PaymentMethodMapper(), proxy { _, _ -> null })
        // The proxy that answers origin gives the same coordinates for every call made on it.
        val viewModel = NpsRideDetailsViewModel(
            "ride", details, proxy { _, _ -> null }, proxy { _, _ -> 0L }, proxy { _, _ -> null },
            RideRatingCompleter(NpsRateEventLogger(proxy { _, _ -> 0 }), proxy { _, _ -> null }, proxy { _, _ -> null }),
            AnalyticsEventLogger(UserIdUseCase(proxy { _, _ -> null })), proxy { _, _ -> origin }, coroutineDispatcherProvider(),
        )
        // One origin and one destination give the container markers to place on the map.
        viewModel.applyState {
            copy(rideDetails = Success(NpsRideDetailsUiModel(
                TimeEpoch(0), NpsDriverInfoUiModel("", "", ""), NpsPaymentInfoUiModel("", NpsPaymentMethodUiModel.Cash),
                RideLocations(origin, listOf(destination)), null,
            )))
        }
        // applyOnMap and forceApplyOnMap run the given block on the fake map at once. That cast is
        // the unchecked one suppressed above. Every call returns null.
        val movement = proxy<MapController> { name, args ->
            if (name == "applyOnMap" || name == "forceApplyOnMap") (args!![0] as MapController2.() -> Unit)(map); null
        }
        val container = NpsMapMarkerContainer(context, movement, viewModel)

        // Unconfined runs onCreate on this thread up to its first suspension. Cancelling the job
        // then leaves whatever listeners onCreate has added.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { container.onCreate() }
        job.cancel()
        // onDestroy alone must remove the listeners added for the markers.
        container.onDestroy()

        assertEquals(0, map.onCameraMovedListeners.size)
    }
}
