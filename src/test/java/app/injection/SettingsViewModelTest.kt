/*
 * Runs the settings view model through its real Koin module, with stubs for its other dependencies
 * and a fake market auto-updater. It checks that a chosen locale is stored and triggers a restart,
 * and that enabling market auto-update happens once. Koin starts when each test instance is built
 * and stops after each test, because only one global Koin context can run at a time.
 */
package app.injection

import android.content.Context
import app.config4.GetAppConfigUseCase
import app.data.repository.SeniorModeSettings
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.coroutineDispatcherProvider
import app.inappupdate.AutoUpdateState
import app.inappupdate.AutoUpdater
import app.resource.Success
import app.state4.AppUpdateStore
import appinfo.AppInfoProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.passenger.data.XAgentData
import taxi.tap30.passenger.data.preferences.PrefDelegate

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The fake market's auto-update flag; enableAutoUpdate sets it and getLastAutoUpdateState
     * reports it back.
     */
    private var marketAutoUpdate = false
    /**
     * Counts calls to enableAutoUpdate, so the test can prove that a second toggle does not ask
     * the market again.
     */
    private var enableRequests = 0

    /**
     * Proxy of T that answers every method by its name; the stubs below return an empty flow or
     * null for any call.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Starting Koin in a field initializer gives every test a fresh graph; tearDown's stopKoin
     * lets the next instance start again.
     */
    private val koin = startKoin {
        androidContext(context)
        modules(
            settingModule(),
            module {
                // Update store and app config each answer with a flow holding null, meaning that
                // no data is available.
                single<AppUpdateStore> { answering { MutableStateFlow(null) } }
                single<GetAppConfigUseCase> { answering { MutableStateFlow(null) } }
                single<SeniorModeSettings> { answering { null } }
                single<CoroutineDispatcherProvider> { coroutineDispatcherProvider() }
                single<AppInfoProvider> {
                    object : AppInfoProvider {
                        /**
                         * Fixed device and app info, so the module can build without reading the
                         * real device.
                         */
                        override fun execute() = XAgentData("1", "app", "android", "5.0", "500", "15", "fa", "pixel", "v", "pkg",
                            "false", "false", "cafe", "", "wifi", "gsm", "", "", "")
                    }
                }
                single<AutoUpdater> {
                    object : AutoUpdater {
                        override fun enableAutoUpdate(context: Context) {
                            enableRequests++
                            marketAutoUpdate = true
                        }

                        /**
                         * Reports the current flag synchronously through the callback, so the
                         * state reflects the latest enable call.
                         */
                        override fun getLastAutoUpdateState(context: Context, callback: Function1<in AutoUpdateState, Unit>) {
                            callback(AutoUpdateState.EnabledState(marketAutoUpdate))
                        }
                    }
                }
            }
        )
    }.koin

    init {
        // PrefDelegate must be initialised before any view model reads preferences, such as the
        // stored locale.
        PrefDelegate.init(context)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Wraps the shared helper so that a timed-out wait fails the test instead of passing silently.
     */
    private fun awaitOnMainLooper(condition: () -> Boolean) = assertTrue(app.testing.awaitOnMainLooper(condition))

    @Test
    fun chosenLanguageIsStoredAndRestartsTheApp() {
        val viewModel = koin.get<SettingsViewModel>()

        viewModel.changeLocale("en")

        // Changing the locale posts Unit to restartLiveData, which asks the app to restart.
        assertEquals(Unit, viewModel.restartLiveData.value)
        // A view model obtained again must read "en" back from storage, proving the locale was
        // persisted.
        val reopened = koin.get<SettingsViewModel>()
        awaitOnMainLooper { reopened.currentState.locale == Success("en") }
    }

    @Test
    fun marketAutoUpdateIsTurnedOnOnceAndFollowsTheMarket() {
        val viewModel = koin.get<SettingsViewModel>()
        // The settings should offer the market auto-update option.
        assertTrue(viewModel.currentState.shouldShowBazaarAutoUpdate)
        // The fake starts disabled, so the state should settle on not enabled.
        awaitOnMainLooper { !viewModel.currentState.isBazaarAutoUpdateEnabled }

        // Toggling on calls enableAutoUpdate, which flips the fake flag, and the state should
        // follow it.
        viewModel.toggleBazaarAutoUpdateState()
        awaitOnMainLooper { viewModel.currentState.isBazaarAutoUpdateEnabled }

        viewModel.toggleBazaarAutoUpdateState()
        // A second toggle must not call enableAutoUpdate again, so the count stays at 1.
        assertEquals(1, enableRequests)
    }
}
