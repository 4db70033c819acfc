/*
 * Shows SelectLocationNavGraph as an origin picker and checks that it asks the location provider
 * where the passenger is. Koin's GetInitialLocationUseCase factory is replaced by one built on a
 * reflective LocationProvider2. That provider's getLocationOrDefault sets a flag and throws Asked.
 * The test pumps the main looper in 50 ms steps until the flag is set or 5 seconds pass.
 */
package selectlocation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.navigator.SollafenNavigator
import app.ride.navigation.LocalSollafenNavigator
import app.ride7.GetInitialLocationUseCase
import app.theme2.PassengerTheme
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import location4.LocationProvider2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.launcher.ApplicationCase

/** The price lock's picker opens its map on the passenger's location, whose camera idle gives its address and search a point. */
class SelectLocationNavGraphTest : ApplicationCase() {

    @Test
    fun thePickerOpensOnThePassengersLocation() {
        var asked = false
        // Any provider method other than getLocationOrDefault throws
        // UnsupportedOperationException.
        val provider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationProvider2::class.java)) { _, m, _ ->
            // The picker's first ask is all this test waits for: the answer ends the run of the looper.
            if (m.name == "getLocationOrDefault") { asked = true; throw Asked() } else throw UnsupportedOperationException(m.name)
        } as LocationProvider2
        // A factory builds a new use case on each resolution, and every one of them shares the
        // same provider.
        GlobalContext.get().loadModules(listOf(module { factory { GetInitialLocationUseCase(provider) } }), allowOverride = true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(GlobalContext.get()) {
                PassengerTheme(false) {
                    // Screen navigation is a no-op, so taps that navigate do nothing in this test.
                    CompositionLocalProvider(LocalSollafenNavigator provides object : SollafenNavigator { override fun navigateToScreen(screen: taxi.tap30.passenger.domain.util.SollafenScreen) = Unit }) {
                        SelectLocationNavGraph(isOrigin = true, onConfirm = { _, _, _, _ -> }, onBack = {})
                    }
                }
            }
        }

        val deadline = System.currentTimeMillis() + 5_000
        // runCatching absorbs whatever the looper rethrows, including Asked. The loop stops there,
        // and only the assertion below decides the result.
        runCatching { while (!asked && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        assertTrue("the picker never asked where the passenger is", asked)
    }
}

/**
 * A marker exception type, kept separate from the UnsupportedOperationException thrown for other
 * methods.
 */
private class Asked : RuntimeException()
