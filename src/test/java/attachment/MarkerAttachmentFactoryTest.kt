/*
 * Builds a real MapView and an empty Style under Robolectric and wraps them in a
 * MapboxMapDelegate. It then attaches a bitmap marker whose visible flag was cleared beforehand.
 * The layer is read back from the style by the marker's layer id. Its visibility must already be
 * NONE right after attach, with no later update call.
 */
package attachment

import android.graphics.Bitmap
import app.camera.MapboxMapDelegate
import app.map.overlay2.BitmapMarkerOverlay
import attachment.MarkerAttachmentFactory.MarkerIds.layerId
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.zalrerex.cartographer.CartographerOverlayView
import com.zalrerex.cartographer.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarkerAttachmentFactoryTest {

    @Test
    fun hiddenMarkerLayerIsNotDrawn() {
        val context = RuntimeEnvironment.getApplication()
        val mapView = MapView(context)
        val style = Style()
        val delegate = MapboxMapDelegate(mapView, mapView.getMapboxMap(), style, CartographerOverlayView(context))
        val marker = BitmapMarkerOverlay(
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), listOf(LatLng(35.7, 51.4))
        ).apply { visible = false }

        MarkerAttachmentFactory().attach(marker, delegate)

        assertEquals(Visibility.NONE, style.getLayer(marker.layerId())?.visibility)
    }
}
