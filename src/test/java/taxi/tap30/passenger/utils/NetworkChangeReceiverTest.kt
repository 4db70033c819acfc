/*
 * Reads the app's NetworkState from Koin and checks it starts disconnected, gives the active
 * network the INTERNET capability on the shadow ConnectivityManager, sends the CONNECTIVITY_CHANGE
 * broadcast to the app's package, and idles the main looper so the manifest receiver runs before
 * the state is checked again.
 */
package taxi.tap30.passenger.utils

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import network.NetworkState
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import taxi.tap30.passenger.PassengerApplication

/** The connectivity broadcast, sent by the host to the manifest's receiver, updates the app's network state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class NetworkChangeReceiverTest {
    @After fun tearDown() = stopKoin()

    @Test
    fun connectivityChangeBroadcastUpdatesTheNetworkState() {
        val app = RuntimeEnvironment.getApplication()
        val state = GlobalContext.get().get<NetworkState>()
        // The starting state must be disconnected, so the later true can only come from the
        // capability change and the broadcast.
        assertFalse(state.currentState.isConnected)

        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // Set before the broadcast, so whatever the receiver queries already reports internet on
        // the active network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        // setPackage makes the broadcast explicit to this app, which manifest receivers need on
        // newer API levels to get an implicit action.
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE").setPackage(app.packageName))
        // Broadcasts are delivered on the main looper; idling it runs the receiver's onReceive.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(state.currentState.isConnected)
    }
}
