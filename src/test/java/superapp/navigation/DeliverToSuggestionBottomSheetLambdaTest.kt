/*
 * Checks that DeliverToSuggestionBottomSheetLambda asks for deliver-to suggestions at the device's
 * location after the location permission is granted from its hint. Koin's DeliverToLocationStore
 * is replaced by an object with empty state that records each coordinate passed to
 * updateDeliverToSuggestion. The shadow LocationManager is switched on and given the same reading
 * from the GPS and network providers. With the sheet as the only destination of a NavHost, the
 * test clicks the nearest clickable ancestor of the "Settings" text and answers the resulting
 * permission request as granted. It then repeats the reading and pumps the looper until a
 * coordinate is recorded or 10 seconds pass. The recorded list must hold exactly that one latitude
 * and longitude.
 */
package superapp.navigation

import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.deliverto.DeliverToLocationStore
import app.places.model.PromotionsDeliverToSuggestions
import app.places.model.UserLocationState
import app.theme2.LocalNavigation
import app.theme2.PassengerTheme
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.launcher.ApplicationCase

/** A new user who grants the location permission from the deliver-to sheet gets the places asked at the fix. */
class DeliverToSuggestionBottomSheetLambdaTest : ApplicationCase() {

    @Test
    fun aGrantFromTheSheetAsksThePlacesAtTheFix() {
        // A CopyOnWriteArrayList allows the store to add from a coroutine thread while the test
        // thread polls and reads it.
        val asked = CopyOnWriteArrayList<Coordinates?>()
        GlobalContext.get().loadModules(listOf(module {
            single<DeliverToLocationStore> {
                object : DeliverToLocationStore {
                    /**
                     * The selected location starts unresolved and never changes, since
                     * updateSelectedLocation does nothing.
                     */
                    override val selectedLocation = MutableStateFlow<UserLocationState>(UserLocationState.NotResolved)
                    override fun updateSelectedLocation(coordinates: Coordinates?) = Unit
                    override val deliverToSuggestions = MutableStateFlow<PromotionsDeliverToSuggestions?>(null)
                    /**
                     * Records every request, including null coordinates.
                     */
                    override suspend fun updateDeliverToSuggestion(coordinates: Coordinates?) { asked += coordinates }
                    override fun selectDeliverToSuggestion(suggestionId: String) = Unit
                }
            }
        }), allowOverride = true)
        val app = RuntimeEnvironment.getApplication()
        // Shadow of the platform LocationManager, used to enable providers and inject readings.
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        // As the drive's `location`: location on, and a fix at the same point from both providers.
        fun fix() = providers.forEach { provider ->
            gps.setProviderEnabled(provider, true)
            // Each reading has 5 m accuracy and carries the current wall-clock and
            // elapsed-realtime timestamps.
            gps.simulateLocation(Location(provider).apply {
                latitude = 35.7573; longitude = 51.41; accuracy = 5f; time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }
        // Turns on the device-wide location switch, separate from the per-provider flags.
        gps.setLocationEnabled(true)
        // A reading exists before the activity is built, so a last-known location is already
        // available.
        fix()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(GlobalContext.get()) {
                PassengerTheme(false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavigation provides navController) {
                        // The NavHost hands the destination's back stack entry to the sheet.
                        NavHost(navController, startDestination = "deliverTo") { composable("deliverTo") { DeliverToSuggestionBottomSheetLambda(it) } }
                    }
                }
            }
        }
        // Twenty rounds of 100 ms let the sheet compose and settle before its semantics are read.
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

        // The hint's Settings, then the platform's dialog grants what it was asked.
        val compose = generateSequence(listOf(activity.window.decorView)) { views ->
            views.filterIsInstance<android.view.ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null }
        }.flatten().filterIsInstance<RootForTest>().first()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val settings = all(compose.semanticsOwner.unmergedRootSemanticsNode)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Settings" } }
        // Walks from the text node up its parents to the first node with a click action and
        // invokes it. The text node itself need not be clickable.
        generateSequence(settings) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick)?.action }()
        ShadowLooper.idleMainLooper()
        // The shadow activity keeps the last requestPermissions call, including its code and
        // permissions.
        val request = shadowOf(activity).lastRequestedPermission
        // Granting in the shadow application makes later permission checks report these
        // permissions as held.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // The result is delivered by hand with the same request code, marking every requested
        // permission as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val deadline = System.currentTimeMillis() + 10_000
        // The reading is repeated on each round so that a listener registered after the grant
        // still receives one.
        while (asked.isEmpty() && System.currentTimeMillis() < deadline) { fix(); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // it!! throws if a null coordinate was recorded. The exact list also requires a single
        // request.
        assertEquals(listOf(35.7573 to 51.41), asked.map { it!!.latitude to it.longitude })
    }
}
