/*
 * Renders LineDescriptionInfoDialog in a bare ComponentActivity and collects the Text of every
 * node in the unmerged Compose semantics tree. It checks that the title string is among them and
 * the illustration's accessibility string is not.
 */
package ui.finding

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme2.PassengerTheme
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.R

/** The line description sheet's paragraph is its own text, not the illustration's accessibility label. */
@RunWith(RobolectricTestRunner::class)
class LineDescriptionInfoDialogTest {

    @Test
    fun theParagraphIsNotTheIllustrationLabel() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PassengerTheme(false) { LineDescriptionInfoDialog {} } }
        // Runs the pending main-thread work so the composition exists before the tree is read.
        ShadowLooper.idleMainLooper()

        // Relies on the content view's first child being a ViewGroup whose own first child is the
        // Compose root; a different view layout makes these casts fail.
        val compose = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Each step yields every child of the previous level and stops with null on an empty one,
        // so flatten visits every node level by level; several text pieces on one node are joined
        // into one string.
        val texts = generateSequence(listOf(compose.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }
            .flatten().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.toList()
        assertTrue(texts.contains(activity.getString(R.string.findingModule_lineDescriptionInfo_title)))
        assertFalse(texts.contains(activity.getString(R.string.findingModule_lineDescriptionInfo_illustrationAccessibility)))
    }
}
