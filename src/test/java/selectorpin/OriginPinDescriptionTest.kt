/*
 * Renders SelectorPin in its origin state with a given address and advances the main looper. It
 * then collects every content description from the semantics tree level by level. At least one
 * description must end with the address. On failure, the message lists all descriptions found.
 */
package selectorpin

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.address3.AddressLabelType
import app.address3.SelectorPinContentUiModel
import app.address3.SelectorPinState
import app.architecture.StringResource
import app.selectlocation.SelectLocationTestTags
import app.theme2.PassengerTheme
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The origin pin over the map reads out the address found under it (its description takes that one address). */
@RunWith(RobolectricTestRunner::class)
class OriginPinDescriptionTest {

    @Test
    fun originPinDescribesTheAddressUnderIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A pin titled "Origin" that uses the short-address label type and the origin pin state.
        val pin = SelectorPinContentUiModel(StringResource.Text("Origin"), AddressLabelType.ShortAddress, null, false, SelectorPinState.OriginPinState)
        activity.setContent { PassengerTheme(false) { SelectorPin(pin, SelectLocationTestTags, "Near Vanak Square", {}) } }
        // Five rounds of 100 ms let composition and any delayed work settle before reading
        // semantics.
        repeat(5) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        val compose = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Breadth-first over all unmerged nodes. A node with several descriptions is joined into
        // one entry.
        val descriptions = generateSequence(listOf(compose.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }
            .flatten().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() }.toList()
        // endsWith allows any leading text before the address in the same description.
        assertTrue(descriptions.toString(), descriptions.any { it.endsWith("Near Vanak Square") })
    }
}
