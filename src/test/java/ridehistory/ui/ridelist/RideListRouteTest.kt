/*
 * Builds a real PreBookViewModel whose repository and other dependencies are Proxy fakes answering
 * by method name. The ride list route is composed with it as the start destination in a
 * Robolectric activity. The main looper is then pumped until the prebook list state becomes
 * Success, which must be the empty list the fake repository returns. Nothing calls the view model
 * directly, so the load can only come from composing the route.
 */
package ridehistory.ui.ridelist

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.error.ErrorMessageParser
import app.navigator.SollafenNavigator
import app.prebook.CancelPreBookUseCase
import app.prebook.GetPrebookUseCase
import app.prebook.SetPrebookInDataStoreUseCase
import app.prebook.SubmitPreBookUseCase
import app.resource.Success
import app.ride.navigation.LocalSollafenNavigator
import app.state4.PreBookRepository
import app.theme2.LocalNavigation
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import prebook.ui.PreBookViewModel
import ride.history.RideHistoryRoute
import storage.PrebookStoreImpl
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.launcher.ApplicationCase

/** The ride list starts the prebook view model, so a user with no past ride gets the list (with the prebook) instead of the empty message. */
class RideListRouteTest : ApplicationCase() {

    /**
     * Every method of T returns answer(methodName) and the arguments are ignored. reified makes
     * T::class.java available, and answer is noinline because the proxy handler keeps it.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun theRideListLoadsThePrebooks() {
        val signedIn = UserStatus.IdentifiedStatus.Idle(7)
        // Only getPreBooks answers, with an empty list; every other repository method returns
        // null.
        val repository = fake<PreBookRepository> { if (it == "getPreBooks") emptyList<PreBook>() else null }
        val viewModel = PreBookViewModel(
            repository, SubmitPreBookUseCase(repository, fake { null }), CancelPreBookUseCase(repository, fake { null }),
            ErrorMessageParser { it.message.orEmpty() }, GetPrebookUseCase(repository, SetPrebookInDataStoreUseCase(PrebookStoreImpl())),
            fake { if (it == "getCurrentUserStatus") signedIn else MutableStateFlow(signedIn) }
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            // Supplies the navigation locals the route reads; every SollafenNavigator method
            // returns null.
            CompositionLocalProvider(LocalNavigation provides navController, LocalSollafenNavigator provides fake<SollafenNavigator> { null }) {
                NavHost(navController, startDestination = RideHistoryRoute.RideListRoute.route()) {
                    // The view model lambda hands over the prebuilt instance, and the other
                    // callbacks do nothing.
                    rideListRoute({ viewModel }, {}, {}, {}, {}, { _, _ -> })
                }
            }
        }
        // Allows 10 seconds. Each pass idles the main looper so posted work runs, then sleeps so
        // background work can advance. A timeout falls through to the assertion.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.currentState.preBookingList !is Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(Success(emptyList<PreBook>()), viewModel.currentState.preBookingList)
    }
}
