/*
 * Renders SearchBottomSheetContent with an empty Loaded result list and a search box held in
 * Compose state. It checks that the no-result message is absent at first and appears once the box
 * carries typed text. The texts helper finds every Compose root in the window's view tree, gathers
 * each root's whole semantics tree, and returns each Text value as a separate entry.
 */
package searchbar

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.search3.SearchBoxUiModel
import kotlinx.collections.immutable.persistentListOf
import map.state.Loaded
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The maps mini-app's search sheet says that nothing was found once a typed search comes back empty. */
@RunWith(RobolectricTestRunner::class)
class SearchBottomSheetContentTest {

    @Test
    fun anEmptyResultOfATypedSearchShowsTheNoResultMessage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // mutableStateOf makes a later assignment to box recompose the content that reads it.
        var box by mutableStateOf(SearchBoxUiModel())
        activity.setContent {
            SearchBottomSheetContent(
                elevation = 0f, showHeader = false, searchBoxUiModel = box, searchItemsLoadable = Loaded(persistentListOf()),
                focusRequester = remember { FocusRequester() }, defaultSearchText = "", placeholder = "",
                onSearchTextChanged = {}, onSearchBoxFocused = {}, onBackClicked = {}, onLocationSelectOnMapClicked = {},
                onSearchItemClicked = {}, onFavoriteClicked = {},
            )
        }
        // The message is read from the app's resources so the check follows whatever the string
        // is.
        val noResult = activity.getString(app.bellaza.R.string.bellaza_no_result_found)
        ShadowLooper.idleMainLooper()
        // With the default box, the empty result list alone must not produce the message.
        assertFalse(texts(activity).contains(noResult))
        // The assignment only schedules recomposition, and the looper idle below runs it.
        box = SearchBoxUiModel(text = "Zzqx")
        ShadowLooper.idleMainLooper()
        assertTrue(texts(activity).contains(noResult))
    }

    /**
     * Searches from the decor view rather than the content view, so Compose roots anywhere in the
     * window are included.
     */
    private fun texts(activity: ComponentActivity): List<String> {
        val owners = mutableListOf<RootForTest>()
        // Depth-first over the view tree, collecting every view that is a Compose root.
        fun walk(v: android.view.View) {
            if (v is RootForTest) owners += v
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        // Returns the node followed by all its descendants, in preorder.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return owners.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }
}
