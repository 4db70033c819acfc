/*
 * Renders the top-up screen in a Robolectric activity with three suggested amounts, finds the
 * chips through the Compose semantics tree, clicks the second one and checks that onTopUpClick got
 * its amount, 50,000, exactly once.
 */
package wallet.ui.content

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bnplsettings.IncreaseBalanceViewModel
import app.theme2.PassengerTheme
import kotlinx.collections.immutable.toPersistentList
import org.junit.Assert.assertEquals
import taxi.tap30.passenger.data.preferences.PrefDelegate
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A suggested top-up amount can be picked; its chip hands its amount on. */
@RunWith(RobolectricTestRunner::class)
class IncreaseBalanceContentTest {

    @Test
    fun pickingASuggestedAmountHandsItOn() {
        val picked = mutableListOf<Int>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        PrefDelegate.init(activity)
        activity.setContent {
            PassengerTheme(false) {
                IncreaseBalanceContent(
                    amount = 0, isLoading = false, onAmountChange = {}, onPaymentClick = {}, onTopUpClick = { picked += it }, onBackClick = {},
                    topUps = listOf(20_000, 50_000, 100_000).map { IncreaseBalanceViewModel.State.TopUp(it) }.toPersistentList(),
                )
            }
        }
        // Runs the pending main-looper work so the composition exists before its semantics tree is
        // read.
        ShadowLooper.idleMainLooper()
        // Takes the content frame's first child, then that view's first child; the cast throws
        // unless that view is the RootForTest.
        val root = (activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as RootForTest
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Chips are found as the nodes that carry a Selected property, in tree order, so index 1
        // is the 50,000 chip only if the three chips are the only such nodes and come in list
        // order.
        val chips = all(root.semanticsOwner.rootSemanticsNode).filter { it.config.getOrNull(SemanticsProperties.Selected) != null }
        chips[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(50_000), picked)
    }
}
