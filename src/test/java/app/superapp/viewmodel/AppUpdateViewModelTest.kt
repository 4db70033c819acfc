/*
 * Checks the app-update view model's optional-update offer and its auto-update reminder across
 * fresh instances. All instances share one persistent storage, one update repository and a clock
 * the test moves. The optional update is offered by two instances, each until it is marked shown,
 * and not by a third. The reminder prompts to enable auto-update according to the time since its
 * last prompt and stops once auto-update reports enabled.
 */
package app.superapp.viewmodel

import android.content.Context
import android.os.Looper
import app.analytics5.CrashReporter
import app.device.TimeAssistant
import app.dispatch.coroutineDispatcherProvider
import app.inappupdate.AutoUpdateAnalytics
import app.inappupdate.AutoUpdateState
import app.inappupdate.AutoUpdater
import app.inappupdate.BazaarAutoUpdateReminderUseCase
import app.splash3.AppUpdateRepository
import app.splash3.UpdateCache
import appinfo.AppInfoProvider
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.PersistentStorageImpl
import taxi.tap30.passenger.data.XAgentData
import taxi.tap30.passenger.domain.entity.UpdateInfo

@RunWith(RobolectricTestRunner::class)
class AppUpdateViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Shared by every view model in a test, so whatever the reminder and analytics save carries
     * over to the next instance.
     */
    private val storage = PersistentStorageImpl("update-test", Gson(), context)
    /**
     * Starts the clock at day 100 in milliseconds; tests move it forward in whole days.
     */
    private var now = TimeUnit.DAYS.toMillis(100)
    private var autoUpdateEnabled = false
    private var enablePrompts = 0

    private val crashReporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrashReporter::class.java)) { _, _, _ -> null } as CrashReporter

    /**
     * Answers only getNowMillis; any other call throws and fails the test.
     */
    private val clock = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TimeAssistant::class.java)) { _, method, _ ->
        if (method.name == "getNowMillis") now else throw UnsupportedOperationException(method.name)
    } as TimeAssistant

    private val cafeMarket = object : AppInfoProvider {
        override fun execute() = XAgentData("1", "app", "android", "5.0", "500", "15", "fa", "pixel", "v", "pkg", "false", "false",
            "cafe", "", "wifi", "gsm", "", "", "")
    }

    /**
     * Counts enable prompts and reports auto-update as enabled or not from autoUpdateEnabled,
     * calling back at once.
     */
    private val autoUpdater = object : AutoUpdater {
        override fun enableAutoUpdate(context: Context) {
            enablePrompts++
        }

        override fun getLastAutoUpdateState(context: Context, callback: Function1<in AutoUpdateState, Unit>) {
            callback(AutoUpdateState.EnabledState(autoUpdateEnabled))
        }
    }

    /**
     * In-memory cache behind the shared update repository, so the offer state persists across
     * instances.
     */
    private val cache = object : UpdateCache {
        override var updateAvailableCount = 0
        override var inAppUpdate: UpdateInfo? = null
    }

    private val updates = AppUpdateRepository(cache)

    private fun viewModel(): AppUpdateViewModel {
        val reminder = BazaarAutoUpdateReminderUseCase(context, clock, crashReporter, cafeMarket, autoUpdater,
            AutoUpdateAnalytics(storage, cafeMarket, crashReporter), storage)
        return AppUpdateViewModel(updates, reminder, crashReporter, coroutineDispatcherProvider()).also {
            // Idles the main looper so work launched during construction runs before the test
            // reads the view model.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun optionalUpdateIsOfferedUntilItsSkipsRunOut() {
        updates.setUpdateInfo(UpdateInfo("new", "https://example.invalid/app.apk", "6.0", 2, listOf("fixes"), isForced = false))

        // Each new instance offers the update once and stops offering it after
        // onOptionalUpdateShown.
        repeat(2) {
            val viewModel = viewModel()
            assertTrue(viewModel.shouldShowOptionalUpdate())
            viewModel.onOptionalUpdateShown()
            assertFalse(viewModel.shouldShowOptionalUpdate())
        }

        assertFalse(viewModel().shouldShowOptionalUpdate())
    }

    @Test
    fun autoUpdateReminderWaitsLongerAfterEachPrompt() {
        viewModel()
        // Day 100: the first instance prompts.
        assertEquals(1, enablePrompts)

        now += TimeUnit.DAYS.toMillis(1)
        viewModel()
        // Day 101, one day after that prompt: no new prompt.
        assertEquals(1, enablePrompts)

        now += TimeUnit.DAYS.toMillis(1)
        viewModel()
        // Day 102, two days after the first prompt: a second prompt.
        assertEquals(2, enablePrompts)

        autoUpdateEnabled = true
        now += TimeUnit.DAYS.toMillis(30)
        viewModel()
        // Day 132 with auto-update reported enabled: no prompt.
        assertEquals(2, enablePrompts)
    }
}
