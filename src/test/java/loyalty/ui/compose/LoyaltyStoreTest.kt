/*
 * Renders LoyaltyStore inside a Robolectric ComponentActivity with two categories that differ only
 * in their Boolean flag. It then walks the whole Compose semantics tree to collect every text and
 * checks that one category's item title appears while the other's does not. The items are parsed
 * from JSON with Gson, so the test needs none of their constructors.
 */
package loyalty.ui.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme2.PassengerTheme
import com.google.gson.Gson
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.StoreCategory

/** The club store lists the items of a category that is not collapsed and hides those of a collapsed one. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyStoreTest {

    /**
     * The title is used as the id and as the description title, so the text found in the tree is
     * exactly the string passed in.
     */
    private fun item(title: String) = Gson().fromJson(
        """{"id":"$title","description":{"summary":"","text":"","title":"$title"},"icon":"","background":{"image":"","color":"#2E7D32"},"price":20,"special":false}""",
        LoyaltyItemDetail::class.java,
    )

    @Test
    fun collapsedCategoryHidesItsItems() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The first category has false and the second true as their second argument. The test
        // expects the item of the true one to be absent from the screen.
        val categories = persistentListOf(
            StoreCategory("Ride discounts", false, listOf(item("Ride discount"))),
            StoreCategory("Partners", true, listOf(item("Cinema"))),
        )
        // Every callback passed to the store does nothing, so nothing the store triggers changes
        // this test's data.
        activity.setContent { PassengerTheme(false) { LoyaltyStore(1200, {}, categories, false, {}, {}, {}, {}) } }
        // Idles the main looper five times in 100 ms steps so composition and layout can settle
        // before the tree is read.
        repeat(5) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        // The casts expect the view set by setContent to be the content view's first child, with a
        // RootForTest as its own first child. Any other hierarchy throws here.
        val compose = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Walks the tree level by level. generateSequence starts with the root, each step replaces
        // a level with all of its children, and ifEmpty returns null below the leaves to end the
        // sequence. flatten then yields every node once. The unmerged tree keeps child texts on
        // their own nodes, and joinToString joins a node's text parts.
        val texts = generateSequence(listOf(compose.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }
            .flatten().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.toList()
        // Passing the collected texts as the message shows everything that was found when the
        // assertion fails.
        assertTrue(texts.toString(), "Ride discount" in texts)
        assertFalse(texts.toString(), "Cinema" in texts)
    }
}
