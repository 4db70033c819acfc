/*
 * Hosts the safety confirmation page as the only destination of a NavHost and checks that a safety
 * mode from the app config appears as a test tag. A config parsed with Gson from inline JSON
 * replaces GetAppConfigUseCase in the running Koin container. The page is rendered under
 * KoinContext and PassengerTheme with a navigator that ignores every screen. After the looper is
 * idled, all semantics nodes are walked and their tags collected.
 */
package safety.confirmation.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose.pair.RouteStack
import app.config4.GetAppConfigUseCase
import app.nav.composables.SafetyConfirmationLambda
import app.navigation.routes3.SafetyConfirmationScreenRoute
import app.navigator.SollafenNavigator
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.PassengerTheme
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.launcher.ApplicationCase

/** The SOS page (43), opened on the main graph's route: it shows the config's safety modes to choose from. */
class SafetyConfirmationPageTest : ApplicationCase() {

    @Test
    fun sosRouteShowsTheConfigsSafetyModes() {
        // The assertion looks for the mode key among the tags, not its text.
        val config = Gson().fromJson("""{"safetyConfig":{"enable":true,"modes":[{"key":"ACCIDENT","text":"We had an accident"}]}}""", AppConfig::class.java)
        GlobalContext.get().loadModules(listOf(module {
            // allowOverride lets this factory replace the existing binding. The flow already holds
            // the config, so the page has it on its first read.
            factory<GetAppConfigUseCase> { object : GetAppConfigUseCase { override fun execute() = MutableStateFlow<AppConfig?>(config) } }
        }), allowOverride = true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(GlobalContext.get()) {
                PassengerTheme(false) {
                    CompositionLocalProvider(LocalSollafenNavigator provides object : SollafenNavigator { override fun navigateToScreen(screen: taxi.tap30.passenger.domain.util.SollafenScreen) = Unit }) {
                        NavHost(rememberNavController(), "sos") {
                            composable("sos") { SafetyConfirmationLambda(this, RouteStack(it, SafetyConfirmationScreenRoute.INSTANCE)) }
                        }
                    }
                }
            }
        }
        // Twenty steps of 100 ms advance the main looper by two seconds, letting the page collect
        // the config and compose.
        repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        val compose = (activity.findViewById<android.view.View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
        val tags = nodes(compose.getChildAt(0) as RootForTest).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        // The message lists the tags found, so a failure shows what the page rendered.
        assertTrue(tags.toString(), "ACCIDENT" in tags)
    }

    /**
     * Goes breadth-first over the unmerged tree, and the sequence stops at the first level with no
     * children.
     */
    private fun nodes(root: RootForTest): List<SemanticsNode> =
        generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
}
