/*
 * Shows UserLocationStatus with isLoading on, so its location hint and Settings button appear. The
 * test clicks Settings through the semantics tree, grants every permission the activity then
 * requested, and checks that LocationChecker sees the location permission. The view model comes
 * from Koin's global context, which must already be started when setContent runs, because the test
 * itself starts none.
 */
package userlocationstatus

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.designsystem.extension.ProvideActivity
import app.location12.LocationChecker
import app.theme2.PassengerTheme
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.compose.KoinContext
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.launcher.ApplicationCase

/** A new user who grants the location from the origin page's hint passes the check that the location fetch makes. */
class UserLocationStatusTest : ApplicationCase() {

    @Test
    fun aGrantFromTheHintLetsTheLocationBeFetched() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(GlobalContext.get()) {
                PassengerTheme(false) {
                    // isLoading shows the hint with its Settings.
                    ProvideActivity { UserLocationStatus(false, {}, {}, isLoading = true, onLocationPermissionGranted = {}, viewModel = koinViewModel()) }
                }
            }
        }
        // Advances the main looper's clock by 100 ms twenty times, two seconds in all, running the
        // work that falls due before the tree is searched.
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

        // The hint's Settings, then the platform's dialog grants what it was asked.
        val compose = generateSequence(listOf(activity.window.decorView)) { views ->
            views.filterIsInstance<android.view.ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null }
        }.flatten().filterIsInstance<RootForTest>().first()
        // Lists a node followed by all its descendants, depth first; the root it starts from
        // belongs to the first Compose root found by walking views level by level from the decor
        // view.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // Takes the first node whose Text contains exactly "Settings", so the test depends on that
        // string as shown.
        val settings = all(compose.semanticsOwner.unmergedRootSemanticsNode)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Settings" } }
        // The text node may not be clickable itself, so this climbs its parents to the first one
        // with an OnClick action and invokes it; firstNotNullOf throws if none has one.
        generateSequence(settings) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick)?.action }()
        ShadowLooper.idleMainLooper()
        // Robolectric keeps the last permission request the activity made; its permissions are
        // granted to the app, and the result is delivered as all granted.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        assertTrue(LocationChecker(app).hasLocationPermission())
    }
}
