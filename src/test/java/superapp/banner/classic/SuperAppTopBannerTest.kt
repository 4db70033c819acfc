/*
 * Renders SuperAppTopBanner with two text banners that share the id "b-1" and differ only in
 * title, then reads every Text from the semantics tree breadth first. The exact list must be both
 * titles in order. So neither banner may be dropped or repeated, and no other text may appear.
 */
package superapp.banner.classic

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.events.SingleEventFlowImpl
import app.theme2.PassengerTheme
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ride.notification.BannerText
import superapp.banners.Banner2

/** The top banner row shows banners that share an id. */
@RunWith(RobolectricTestRunner::class)
class SuperAppTopBannerTest {

    @Test
    fun bannersWithTheSameIdAreShown() {
        // The second banner is a copy of this one, so every field except the title, including the
        // id, is the same.
        val banner = Banner2.TextBanner("b-1", true, BannerText("#FFFFFF", "30% off"), null, null, null, "#1A73E8", "")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            PassengerTheme(false) {
                SuperAppTopBanner(persistentListOf(banner, banner.copy(title = BannerText("#FFFFFF", "Free ride"))),
                    rememberLazyListState(), SingleEventFlowImpl(), {}, {}, {})
            }
        }
        // One idle runs the first composition and layout before the tree is read.
        ShadowLooper.idleMainLooper()

        val compose = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        val texts = generateSequence(listOf(compose.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }
            .flatten().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.toList()
        // Exact equality also checks that the titles keep the given order.
        assertEquals(listOf("30% off", "Free ride"), texts)
    }
}
