/*
 * Runs inside ApplicationCase with the real Koin graph. Fine location is granted before an
 * activity composes UpdateLocationPermissionStatus. The status store starts as null and must end
 * at true once the permission has been reported.
 */
package locationpermission

import taxi.tap30.passenger.launcher.ApplicationCase
import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.data.repository.StatusStore
import app.testing.awaitOnMainLooper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Deliver-to: the passenger activity reports the location permission to the store the deliver-to lookup waits on. */
class UpdateLocationPermissionStatusTest : ApplicationCase() {

    @Test
    fun theGrantedPermissionReachesTheLocationPermissionStatus() {
        // The permission is granted before composition, so the first check already sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val store = GlobalContext.get().get<StatusStore>()
        // Null means nothing has been reported yet. This is the baseline the final assertion
        // changes from.
        assertEquals(null, store.statusFlow.value)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { UpdateLocationPermissionStatus() }
        // Twenty rounds of running main-looper tasks due within 100 ms let composition and its
        // effects run.
        repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        awaitOnMainLooper { store.statusFlow.value != null } // the view model stores it on the IO pool
        // True is the value stored for the granted permission.
        assertEquals(true, store.statusFlow.value)
    }
}
