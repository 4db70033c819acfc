/*
 * Hosts the direct debit contract navigation graph in a Robolectric ComponentActivity, navigates
 * to ChangeBankWarningRoute, and checks the text of the dialog that opens. The content is wrapped
 * in the global Koin context and the app theme. It has an empty start destination, so the graph is
 * reached only by navigation. After navigating, the main looper is advanced in steps. The test
 * then finds the dialog's Compose root by walking its view tree and collects every text in its
 * semantics tree.
 */
package app.compose.stability

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.theme2.PassengerTheme
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import routes.warning.navigator
import taxi.tap30.passenger.feature.directdebit.R
import taxi.tap30.passenger.launcher.ApplicationCase

/** Change bank opens its own warning, not the delete-contract one. */
class DirectDebitContractGraphTest : ApplicationCase() {

    @Test
    fun changeBankRouteShowsTheChangeBankWarning() {
        // Assigned during composition and read only after the looper has been idled, by which time
        // setContent has composed.
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(GlobalContext.get()) {
                PassengerTheme(false) {
                    nav = rememberNavController()
                    NavHost(nav, startDestination = "start") {
                        composable("start") {}
                        directDebitContractNavGraph("contract", nav) {}
                    }
                }
            }
        }
        // Runs the first composition, so nav is set before navigate is called.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        nav.navigate(ChangeBankWarningRoute.navigator())
        // Ten 100 ms steps advance the clock by one second in total, running the queued work for
        // navigation and the dialog.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

        // Walks the semantics tree level by level: each step replaces the list with all children,
        // and stops at an empty level. Flattening then yields every node, each Text read from the
        // unmerged tree.
        val texts = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
            .let { generateSequence(listOf(it)) { nodes -> nodes.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten() }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.toList()
        // The failure message lists every collected text.
        assertTrue(texts.toString(), activity.getString(R.string.direct_debit_changeBank_description) in texts)
    }

    /**
     * Depth-first search that returns the first view that is a RootForTest, or null if none is
     * found.
     */
    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
