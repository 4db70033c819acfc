/*
 * Renders addTipRoute inside a bottom-sheet NavHost in a Robolectric activity. Koin's
 * SubmitTipUseCase is replaced by a fake whose response carries an online-charge payment
 * transaction. After navigating to the tip destination, the test finds Compose semantics nodes by
 * test tag or text, taps a chip and then the submit button. It then waits for an activity start
 * whose data or extras contain the transaction's page. It relies on ApplicationCase having started
 * the GlobalContext Koin.
 */
package ride.routes

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.resource.Success
import app.ride.ui3.InRideDestination
import app.testing.awaitOnMainLooper
import app.theme2.PassengerTheme
import app.tip.SubmitTipUseCase
import app.tip2.InRideTipViewModel
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.PaymentTransactionType
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TipCurrency
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.launcher.ApplicationCase

/** A tip the wallet can't cover opens its payment page from the in-ride tip sheet, as a top-up's does. */
class AddTipRouteTest : ApplicationCase() {

    @Test
    fun aTipPaidAtTheGatewayOpensItsPage() {
        // The page the fake returns; the last assertion looks for this exact string in the started
        // intent.
        val page = "http://127.0.0.1:8080/gateway/T1"
        // allowOverride replaces any SubmitTipUseCase that the app's modules already define.
        GlobalContext.get().loadModules(listOf(module {
            single<SubmitTipUseCase> {
                object : SubmitTipUseCase {
                    /**
                     * Ignores the ride and flag, and echoes tipAmount into a pending tip paired
                     * with an online-charge transaction for the page.
                     */
                    override suspend fun execute(tipAmount: Int?, rideId: RideId, shouldGetRideStatus: Boolean) =
                        SubmittedTipResponse(Tip(tipAmount, TipStatus.PENDING), PaymentTransaction(page, "T1", PaymentTransactionType.ONLINE_CHARGE))
                }
            }
        }), allowOverride = true)
        // The route is given two tip amounts, 5000 and 10000, and a tip with no amount in UNTIPPED
        // status.
        val tipping = InRideTipViewModel.State(Success(TippingInfo(listOf(5_000, 10_000), Tip(null, TipStatus.UNTIPPED), TipCurrency("Toman", 1f))))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(GlobalContext.get()) {
                PassengerTheme(false) {
                    // The sheet starts hidden and has no half-expanded stop; BottomSheetNavigator
                    // shows the route's content in it.
                    val sheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
                    val navigator = remember { BottomSheetNavigator(sheet) }
                    val navController = rememberNavController(navigator)
                    ModalBottomSheetLayout(navigator) {
                        NavHost(navController, "main") {
                            // An empty start destination, so the tip route is pushed on top of it.
                            composable("main") {}
                            // The state lambda always returns the fixed tipping state; the other
                            // two callbacks do nothing.
                            addTipRoute({ tipping }, {}, {})
                        }
                    }
                    // Navigates once, after the first composition, to the tip destination for ride
                    // "r-1".
                    LaunchedEffect(Unit) { navController.navigate(InRideDestination.AddTipDestination.getDestination("r-1")) }
                }
            }
        }
        // setContent puts a ComposeView under the content view, and its first child is the
        // AndroidComposeView that implements RootForTest; the casts depend on that nesting.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Walks the unmerged tree level by level: each step takes all children of the previous
        // level, and the walk stops when a level is empty. Flattening yields every node, the root
        // first.
        fun nodes() = generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
        // A node matches on its own test tag or text, or on any descendant's, so a clickable
        // container is found by the label inside it.
        fun SemanticsNode.says(text: String): Boolean = config.getOrNull(SemanticsProperties.TestTag) == text ||
            config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } || children.any { it.says(text) }
        // Takes the first clickable match in walk order, which is the outermost one, and runs its
        // click action; it throws if nothing matches.
        fun click(text: String) = nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.says(text) }.config[SemanticsActions.OnClick].action!!()

        // Waits until navigation has composed the sheet with its chip.
        awaitOnMainLooper { nodes().any { it.says("CHIP") } }
        click("CHIP")
        // Lets the chip selection settle before submitting.
        ShadowLooper.idleMainLooper()
        click("Add tip submit")
        // Peeks without consuming; the next line takes the intent off the queue.
        val opened = awaitOnMainLooper { shadowOf(activity.application).peekNextStartedActivity() != null }
        val intent = shadowOf(activity.application).nextStartedActivity
        assertTrue("no page opened", opened)
        // The page is accepted either as the intent's data or inside any extra's string form; the
        // intent's text is the failure message.
        assertTrue(intent.toString(), intent.dataString == page || intent.extras?.keySet().orEmpty().any { intent.extras!!.get(it).toString().contains(page) })
    }
}
