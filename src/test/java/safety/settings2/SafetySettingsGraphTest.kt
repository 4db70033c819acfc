/*
 * Checks that the safety settings screen, with auto-share enabled and one contact, shows the
 * contact's name but not the add-phone-number label. The global Koin container gets a
 * SafetyRepository that always returns one fixed setting. The screen is hosted in a Robolectric
 * activity with a navigator resolved from Koin, and the main looper is advanced. The test then
 * walks the Compose semantics tree level by level and collects node texts. The filtered list must
 * be exactly ["Sara"], so either a missing name or a visible label fails it.
 */
package safety.settings2

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import app.navigator.SollafenNavigator
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.PassengerTheme
import autoshare.AutoShareSetting
import autoshare.SafetyContact
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import safety.domain.repository.SafetyRepository
import safety.settings.SafetySettingsScreen
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.launcher.ApplicationCase
import taxi.tap30.passenger.safety.R

/** With auto-share on, the safety settings screen offers no way to add another contact. */
class SafetySettingsGraphTest : ApplicationCase() {

    @Test
    fun autoShareOnHidesTheAddNumberButton() {
        val setting = AutoShareSetting(listOf(SafetyContact("c1", "Sara", "09120000000")), enable = true)
        // allowOverride = true lets this single replace the app's existing repository binding.
        // Every write method returns the same setting, so any add, change or delete still leaves
        // auto-share on. requestSafety fails because no ride exists here.
        GlobalContext.get().loadModules(listOf(module { single<SafetyRepository> { object : SafetyRepository {
            override suspend fun addSafetyContact(contact: SafetyContact) = setting
            override suspend fun changeSafetyContactOption(option: String) = setting
            override suspend fun deleteSafetyContact(contactId: String) = setting
            override suspend fun getAutoShareSetting() = setting
            override suspend fun requestSafety(rideId: String): ActiveSafety = error("no ride")
        } } }), allowOverride = true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            val scope = LocalLifecycleOwner.current.lifecycleScope
            // remember keeps one navigator across recompositions, so Koin builds it only once,
            // with the activity, nav controller and lifecycle scope as parameters.
            val navigator = remember { GlobalContext.get().get<SollafenNavigator> { parametersOf(activity, nav, scope) } }
            PassengerTheme(false) { CompositionLocalProvider(LocalSollafenNavigator provides navigator) { SafetySettingsScreen() } }
        }
        // Twenty rounds of 100 ms give the screen's posted and delayed work up to 2 seconds of
        // looper time before its texts are read.
        repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }

        // Assumes the content view's first child is a view group whose first child is the Compose
        // root. Any other hierarchy throws ClassCastException.
        val compose = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Each step yields the next level of nodes, and ifEmpty { null } ends the sequence at a
        // level with no children, so flatten gives a breadth-first list. joinToString merges a
        // node's several text values into one entry.
        val texts = generateSequence(listOf(compose.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }
            .flatten().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.toList()
        // Keeping only the two texts of interest ignores every other label, so the exact match
        // tests both that the name is present and that the label is absent.
        assertEquals(listOf("Sara"), texts.filter { it == "Sara" || it == activity.getString(R.string.add_phone_number_label) })
    }
}
