package taxi.tap30.passenger

import android.content.Intent
import app.koin.BellazaKoinContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The program's start: the Application named in the manifest boots its two Koin graphs and the launcher activity opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class StartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun applicationBootsAndLauncherActivityOpens() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PassengerApplication)
        assertTrue(GlobalContext.getOrNull() != null)
        assertTrue(BellazaKoinContext.isInitialized)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        assertEquals(MainActivity::class.java.name, launcher.name)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertFalse(activity.isFinishing)
    }
}
