/*
 * Renders the phone-number section for a place with an empty loaded list, then finds the add label
 * in the Compose semantics tree. It invokes that label's click action directly and checks the add
 * callback ran. Semantics nodes are gathered from every Compose root in the activity's view tree.
 */
package app.settings.row

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.collections.immutable.persistentListOf
import map.state.Loaded
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A place with no phone number offers an add button to a user who may edit it. */
@RunWith(RobolectricTestRunner::class)
class NewPreviewDetailPhoneNumbersContentTest {

    @Test
    fun theAddButtonOfAPlaceWithNoNumberCallsTheAddAction() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var added = false
        activity.setContent {
            NewPreviewDetailPhoneNumbersContent(
                phoneNumbers = Loaded(persistentListOf()), isExpanded = true,
                onCallClicked = {}, onAddPhoneNumberClicked = { added = true },
            )
        }
        // Runs pending main-looper work so the first composition exists before the tree is
        // searched.
        ShadowLooper.idleMainLooper()
        // Reads the label from resources so the match follows the active locale.
        val add = activity.getString(app.bellaza.R.string.bellaza_add)
        val button = nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == add }
        // The unmerged tree keeps the text as its own node. The click action is found by climbing
        // from that node to the first ancestor holding OnClick, and it is invoked with no touch
        // event.
        generateSequence(button) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(added)
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val owners = mutableListOf<RootForTest>()
        fun walk(v: android.view.View) {
            if (v is RootForTest) owners += v
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Flattens each root's unmerged semantics tree depth first, parent before children. With
        // no Compose root the list is empty and the first() call above throws.
        return owners.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
