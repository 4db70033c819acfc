/*
 * Builds a NavHostController over a minimal "screen" navigator with four routes and places it on
 * the ride options screen: home, preview, settings. It then calls RidePreviewSettingsActions and
 * checks the back stack each action leaves and the arguments it passes. The ride request arguments
 * are read back from JSON with Gson. The submit test starts Koin with an in-memory params holder
 * to see the edited request.
 */
package ridepreview.previewsettings

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import app.garrevel.InMemoryRidePreviewCacheRepository
import app.garrevel.RidePreviewParamsHolder
import com.google.gson.Gson
import com.zalrerex.cartographer.LatLng
import ridepreviewscreen.RidePreviewParamsUpdater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto
import ridepreview.RidePreview

@RunWith(RobolectricTestRunner::class)
class RidePreviewSettingsActionsTest {

    /**
     * Runs when each test instance is built, before its test method.
     */
    init { PrefDelegate.init(RuntimeEnvironment.getApplication()) }

    /**
     * Registered under the name "screen"; its destinations have no UI, which is enough to track
     * the back stack.
     */
    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /**
     * Route patterns with placeholders; routes() reports these patterns, not the filled-in paths.
     */
    private val preview = "home/ride-preview/{args}"
    private val settings = "home/ride-preview-settings/{selectedServiceKey}"
    private val rideRequest = "home/ride-request/{args}"

    /** The home graph as it stands on the ride options screen: home, preview, options. */
    private fun homeOnRideOptions(): NavHostController {
        // Built from the Application, with no activity or NavHost.
        val navController = NavHostController(RuntimeEnvironment.getApplication())
        navController.navigatorProvider.addNavigator(ScreenNavigator())
        // Each of the four routes becomes a destination of ScreenNavigator.
        navController.graph = navController.createGraph(startDestination = "home") {
            listOf("home", preview, settings, rideRequest).forEach { route ->
                destination(androidx.navigation.NavDestinationBuilder(provider.getNavigator(ScreenNavigator::class.java), route))
            }
        }
        // "old" fills args and "eco" fills selectedServiceKey, leaving home, preview and settings
        // on the stack.
        navController.navigate("home/ride-preview/old")
        navController.navigate("home/ride-preview-settings/eco")
        return navController
    }

    private fun place(lat: Double, lng: Double) = Place("p", "p", Coordinates(lat, lng))

    /**
     * Origin 35.70/51.30 with two destinations, the last at 35.72/51.32; waiting time 10, trunk
     * needed, silent mode off.
     */
    private val torvaVex = RidePreview(
        token = null, origin = place(35.70, 51.30), destinations = listOf(place(35.71, 51.31), place(35.72, 51.32)),
        categories = emptyList(), ttl = 0, waitingTime = 10, needTrunk = true, silentMode = false,
        hasReturn = false, ridePreviewSurpriseElement = null, preBookConfig = null,
    )

    /**
     * The graph's own entry has no route, so mapNotNull drops it and leaves only screen routes.
     */
    private fun NavHostController.routes() = currentBackStack.value.mapNotNull { it.destination.route }

    @Test
    fun addingAStopGoesBackToThePreviewAndOpensRideRequestWithTheRouteAndChosenOptions() {
        val navController = homeOnRideOptions()

        // The lambda supplies the preview the action reads.
        RidePreviewSettingsActions { torvaVex }.onAddDestinationClicked(navController)

        // Settings is popped and ride request is pushed on top of the preview.
        assertEquals(listOf("home", preview, rideRequest), navController.routes())
        // The args string is JSON decoded into RideRequestNto.
        val sent = Gson().fromJson(navController.currentBackStackEntry!!.arguments!!.getString("args"), RideRequestNto::class.java)
        // The camera is the last destination (35.72, 51.32). The origin and both destinations are
        // copied as LatLng, and waiting time 10, trunk true and silent false come from the
        // preview.
        assertEquals(
            RideRequestNto(
                camera = LatLng(35.72, 51.32),
                selectedOrigin = LatLng(35.70, 51.30),
                selectedDestinations = listOf(LatLng(35.71, 51.31), LatLng(35.72, 51.32)),
                waitingTime = 10,
                needTrunk = true,
                silentMode = false,
            ),
            sent,
        )
    }

    @Test
    fun editingTheOriginWithoutAPreviewOnlyReturnsToThePreview() {
        val navController = homeOnRideOptions()

        // With no preview, only settings is popped.
        RidePreviewSettingsActions { null }.onEditOriginClicked(navController)

        assertEquals(listOf("home", preview), navController.routes())
    }

    /** Confirmed options go to the preview shown, so no second preview view model starts (the first one's clearing,
     *  which comes after, would empty the shared preview that the options read when opened again). */
    @Test
    fun confirmingTheOptionsReturnsToTheSamePreviewWithTheEditedRequest() {
        val holder = InMemoryRidePreviewCacheRepository()
        startKoin { modules(module { single<RidePreviewParamsHolder> { holder }; factory { RidePreviewParamsUpdater(get()) } }) }
        try {
            val navController = homeOnRideOptions()
            // The preview entry under settings, captured before the submit.
            val shown = navController.previousBackStackEntry
            // The edited request has one destination and waiting value 5.
            val edited = RidePreviewRequestData(Coordinates(35.70, 51.30), listOf(Coordinates(35.71, 51.31)), null, 5, false, null, null)

            RidePreviewSettingsActions { torvaVex }.onSubmitClicked(navController, edited)

            assertEquals(listOf("home", preview), navController.routes())
            // The same entry object, so the preview was returned to rather than opened again.
            assertSame(shown, navController.currentBackStackEntry)
            // The edited request is now in the holder.
            assertEquals(edited, holder.ridePreviewParams.value)
        } finally {
            stopKoin()
        }
    }
}
