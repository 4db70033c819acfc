/*
 * Checks that a camera-move callback arriving before the map is ready does not throw; the test has
 * no assertion, so finishing without an exception is the pass.
 */
package app.map5

import cartography.map.ApiUsageSource
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseMapControllerTest {

    @Test
    fun cameraMoveBeforeTheMapIsReadyIsTaken() {
        // Anonymous subclass with nothing attached, so no map is ready when the callback arrives.
        val controller = object : BaseMapController() {}

        controller.tap30MapLifecycleListener.onCameraMove(
            CameraPosition(LatLng(35.7, 51.4), 15f, 0f, 0f),
            ApiUsageSource.API_GESTURE
        )
    }
}
