/*
 * Tests WalkingViewModel over a real WalkingRepository whose SeniorModeSettings is a proxy. The
 * proxy serves a UserSettings flow with walking enabled and records each value passed to
 * updateLandeLorSetting and updateLandeLorSettingLocally. The tests check three things: the
 * walking button changes only the ride's temporary status; turning walking on sends true, or shows
 * the parsed error when the call throws; and walking for a ride records nothing locally when it
 * fails. A test that sets a failure does so before building the view model that should see it.
 */
package walking.ui

import app.config4.GetAppConfigUseCase
import app.data.repository.SeniorModeSettings
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Success
import app.settings.UserSettingsApi
import app.testing.awaitOnMainLooper
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import walking.repository.WalkingRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ride.mapping2.GetRideUseCase
import storage.PersistentStorageImpl
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.UserSettings

@RunWith(RobolectricTestRunner::class)
class WalkingViewModelTest {

    init { PrefDelegate.init(RuntimeEnvironment.getApplication()) }

    private val settings = MutableStateFlow(UserSettings(numberMaskEnable = false, walkingEnable = true))
    /**
     * Synchronized lists, since the proxy may be called off the test thread while the test reads
     * them.
     */
    private val walkingUpdates: MutableList<Boolean> = Collections.synchronizedList(mutableListOf())
    private val localWalkingUpdates: MutableList<Boolean> = Collections.synchronizedList(mutableListOf())
    /**
     * Read on each updateLandeLorSetting call; null lets the call succeed.
     */
    private var updateFailure: Throwable? = null

    /**
     * Answers by method name; any method not listed throws UnsupportedOperationException with its
     * name, so an unexpected call on SeniorModeSettings surfaces as an exception.
     */
    private val seniorModeSettings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SeniorModeSettings::class.java)) { _, method, args ->
        when (method.name) {
            "userSettings" -> settings
            "fetchUserSettingsIfNotFetched" -> null
            "updateLandeLorSetting" -> {
                walkingUpdates += args[0] as Boolean
                // Throws after the value is recorded, so a failed attempt still appears in
                // walkingUpdates.
                updateFailure?.let { throw it }
                Unit
            }
            "updateLandeLorSettingLocally" -> { localWalkingUpdates += args[0] as Boolean; null }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as SeniorModeSettings

    /**
     * Builds a proxy of T whose every method throws UnsupportedOperationException with the
     * method's name.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    /**
     * The settings API is a proxy that throws on every call, and storage is a real
     * PersistentStorageImpl on the test application.
     */
    private val repository = WalkingRepository(
        unused<UserSettingsApi>(),
        PersistentStorageImpl(null, Gson(), RuntimeEnvironment.getApplication()),
        seniorModeSettings,
    )

    /**
     * The app config flow holds null, and the ride flow holds the given ride, which is null unless
     * a test passes one.
     */
    private fun viewModel(ride: Ride? = null) = WalkingViewModel(
        object : GetAppConfigUseCase { override fun execute() = MutableStateFlow(null) },
        repository,
        ErrorMessageParser { "walking failed: ${it.message}" },
        object : GetRideUseCase { override fun getRide() = MutableStateFlow(ride) },
        seniorModeSettings,
        coroutineDispatcherProvider(),
    )

    /**
     * Ignores awaitOnMainLooper's result; the asserts after each wait report a condition that was
     * never met.
     */
    private fun waitUntil(condition: () -> Boolean) { awaitOnMainLooper(condition) }

    @Test
    fun walkingFabTurnsWalkingOffForThisRideWithoutChangingTheSetting() {
        val viewModel = viewModel()
        // The temporary status is expected to start as Success(true), with walkingEnable true in
        // settings.
        waitUntil { viewModel.currentState.temporalWalkingStatus == Success(true) }
        assertEquals(Success(true), viewModel.currentState.temporalWalkingStatus)

        viewModel.onWalkingFabClicked()
        waitUntil { viewModel.currentState.temporalWalkingStatus == Success(false) }

        assertEquals(Success(false), viewModel.currentState.temporalWalkingStatus)
        assertEquals(true, viewModel.currentState.permanentWalkingStatus)
        // The button changes neither the server setting nor the permanent status.
        assertEquals(emptyList<Boolean>(), walkingUpdates)
    }

    @Test
    fun turningWalkingOnSavesTheSettingOrShowsTheParsedError() {
        val viewModel = viewModel()
        viewModel.activeWalking()
        waitUntil { viewModel.currentState.turnOnWalkingState is Success }
        // Exactly one update, turning walking on, reached updateLandeLorSetting.
        assertEquals(listOf(true), walkingUpdates)

        // Set before the second view model is built, so its updateLandeLorSetting call records
        // true and then throws.
        updateFailure = IllegalStateException("offline")
        val failing = viewModel()
        failing.activeWalking()
        waitUntil { failing.currentState.turnOnWalkingState is Failure }

        assertEquals("walking failed: offline", (failing.currentState.turnOnWalkingState as Failure).title)
    }

    @Test
    fun walkingForTheRideIsNotSavedLocallyWhenTheServerFails() {
        // Gson builds a Ride with only its id set from the JSON, and no updateFailure is set in
        // this test.
        val viewModel = viewModel(Gson().fromJson("""{"id":"r-1"}""", Ride::class.java))
        viewModel.activeWalkingForCurrentRide()
        waitUntil { viewModel.currentState.turnOnWalkingState is Failure }

        assertEquals(emptyList<Boolean>(), localWalkingUpdates)
    }
}
