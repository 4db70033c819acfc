/*
 * Renders a disabled stepper row inside a Robolectric activity, then walks its whole semantics
 * tree to count the nodes that accept a click and are not marked disabled, expecting none.
 */
package control

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.theme2.PassengerTheme
import components.stepper.StepperRange
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A stepper row that is not enabled offers no button to press. */
@RunWith(RobolectricTestRunner::class)
class ControlRowTrailingContentTest {

    @Test
    fun aDisabledStepperHasNoEnabledButton() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            PassengerTheme(false) { ControlRowTrailingContent.Stepper(10, {}, StepperRange(0, 30), 5, enabled = false).Content() }
        }
        // Idling the main looper lets the first composition finish, so the semantics tree exists
        // before it is read.
        ShadowLooper.idleMainLooper()

        // setContent puts a ComposeView under the content frame, and its first child is the root
        // view that exposes the semantics owner.
        val compose = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Each step yields the next level of the tree and stops when a level has no children, so
        // the flattened sequence visits every node once. The unmerged tree keeps child buttons as
        // separate nodes.
        val enabledButtons = generateSequence(listOf(compose.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }
            .flatten().filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }.toList()
        assertEquals(0, enabledButtons.size)
    }
}
