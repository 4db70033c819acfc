/*
 * Composes PaymentContent inside a Robolectric ComponentActivity, using Koin's global context and
 * the app theme, and then reads the text of every semantics node. The state gives a cash payment
 * row of 75000 and turns the rating redesign off. The test passes when some node's text contains
 * "Toman only".
 */
package app.ride.inride

import taxi.tap30.passenger.launcher.ApplicationCase
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bottomsheet.guide.InRideBottomSheetViewModel
import app.architecture.StringResource
import app.theme2.PassengerTheme
import galrotix.payment.row.GalrotixPaymentRowConfig
import galrotix.payment.row.PaymentRowState
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** The in-ride sheet's payment row, composed from the started graph: its promotion banner resolves, so the row shows. */
class PaymentContentTest : ApplicationCase() {

    @Test
    fun paymentRowShowsWithItsPromotionBanner() {
        // Only the payment row config and the rating-redesign flag are set; the other fields are
        // null, empty or zero.
        val state = InRideBottomSheetViewModel.State(null, persistentListOf(), persistentListOf(), 0,
            GalrotixPaymentRowConfig(PaymentRowState.Cash, StringResource.Text("75000"), null, false), null, null,
            isRideRatingRedesignEnabled = false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinContext(GlobalContext.get()) { PassengerTheme(false) { PaymentContent(state) {} } } }
        // Ten idle steps of 100 ms let composition and any Koin-backed loading settle before the
        // tree is read.
        repeat(10) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        // The cast chain assumes the content view's first child is the ComposeView, and that its
        // first child is the compose root implementing RootForTest.
        val compose = (activity.findViewById<android.view.View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
        // Text is read from the unmerged tree, node by node; nodes without text drop out.
        val texts = nodes(compose.getChildAt(0) as RootForTest).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        assertTrue(texts.toString(), texts.any { "Toman only" in it })
    }

    /**
     * Walks the tree level by level: each step replaces a level with all its children, ifEmpty
     * ends the sequence at the first empty level, and flatten joins the levels.
     */
    private fun nodes(root: RootForTest): List<SemanticsNode> =
        generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
}
