/*
 * Sends the Play Store install-referrer broadcast to this app and checks that the referrer text it
 * carries is then held in the referrer store for the Google Play source. The store is rebuilt from
 * a fresh MetrixStorage, so the value has to be read back from storage, not from an object the
 * receiver kept.
 */
package taxi.tap30.passenger.analytics.agent.metrix

import android.app.Application
import android.content.Intent
import android.os.Looper
import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.referrer.DeviceStoreSourceType
import ir.dorravo.referrer.ReferrerStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallReceiverTest {
    @Test
    fun installReferrerBroadcastIsStoredAsThePlayReferrer() {
        val context = RuntimeEnvironment.getApplication()
        context.sendBroadcast(
            Intent("com.android.vending.INSTALL_REFERRER").setPackage(context.packageName).putExtra("referrer", "utm_source=test")
        )
        // Broadcasts are delivered through the main looper, so it is drained here; otherwise the
        // receiver would not have run yet and the store would still be empty.
        shadowOf(Looper.getMainLooper()).idle()

        val stored = ReferrerStore(MetrixStorage(context, MetrixMoshi_Provider.get())).getReferrer(DeviceStoreSourceType.GOOGLE_PLAY)
        assertEquals("utm_source=test", stored.referrer)
    }
}
