/*
 * Checks that submitting the ride request step after a prebook date is set moves
 * needPrebookAuthentication off Idle. The date goes in through SetPrebookSelectedDateUseCase and
 * is awaited in the view model's state. The presenter gets null-answering proxies as both
 * navigators, and handleUiEvent is called directly with a bare NavHostController.
 */
package ridepreviewscreen

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.errors2.RideRequestViewModel
import app.navigation.routes4.RidePreviewNavigationStep
import app.navigator.SollafenNavigator
import app.ride.ui.PrebookSelectedDate
import app.resource.Idle
import app.testing.awaitOnMainLooper
import app.ridepreview.navigation.RidePreviewNavigator2
import garnorel.RideRequestPresenter
import java.lang.reflect.Proxy
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import taxi.tap30.passenger.launcher.ApplicationCase
import ridepreview.usecase.SetPrebookSelectedDateUseCase
import ridepreview.viewmodel.RidePreviewViewModel

/** A ride submitted with a prebook date goes to the prebook check (then the terms that send it), not to a ride request. */
class PrebookSubmitTest : ApplicationCase() {

    /**
     * Every call on the proxy returns null, so it only serves where the code reached returns an
     * object or nothing; a primitive return would fail on unboxing.
     */
    private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun aSubmitWithAPrebookDateStartsThePrebookCheck() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<RidePreviewViewModel>()
        koin.get<SetPrebookSelectedDateUseCase>().execute(PrebookSelectedDate(12, 15, "Today"))
        // The submit must see the date in the state, and the result of this wait is not asserted.
        awaitOnMainLooper { viewModel.currentState.prebookSelectedDate != null }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = RideRequestPresenter(koin.get<RideRequestViewModel>(), viewModel, nothing<RidePreviewNavigator2>(), nothing<SollafenNavigator>(), activity, activity) {}

        RidePreviewNavHostContent.handleUiEvent(presenter, viewModel, activity, NavHostController(activity), RidePreviewNavigationStep.RideRequest)

        // Any value but Idle passes, so only the start of the check is asserted.
        assertNotEquals(Idle, viewModel.currentState.needPrebookAuthentication)
    }
}
