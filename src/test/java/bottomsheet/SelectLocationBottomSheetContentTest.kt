/*
 * Composes the destination sheet collapsed, with an empty query and no results. It finds the
 * collapsed search field by its test tag in the unmerged semantics tree. Then it sends a down and
 * up touch pair to that field's centre through the Compose root view. Only onMapSearchBarClick
 * counts anything, so the single expected count shows the tap reached that callback once.
 */
package bottomsheet

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SheetValue
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.resource.Idle
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import riderequest.viewmodel.SelectLocationState

/** A finger's tap on the destination sheet's collapsed search bar opens the search (where the typed place lists). */
@RunWith(RobolectricTestRunner::class)
class SelectLocationBottomSheetContentTest {

    @Test
    fun aTapOnTheCollapsedSearchBarOpensTheSearch() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var opened = 0
        activity.setContent {
            // Every callback except onMapSearchBarClick is a no-op. The other arguments describe a
            // sheet at zero progress, partially expanded, with its search bar not expanded.
            SelectLocationBottomSheetContent(
                sheetProgress = 0f, isOrigin = false, query = "", placeHolder = "Vanak Square", isSearchBarExpanded = false,
                sheetTargetValue = SheetValue.PartiallyExpanded, isProgressNearZero = true, shouldShowConfirmButton = true,
                favorites = persistentListOf(), selectLocationState = SelectLocationState.Default, searchResult = Idle,
                topRecentSuggestions = Idle, shouldShowTopRecents = false, pins = persistentSetOf(),
                onQueryChange = {}, onCloseClick = {}, onExpand = {}, onRetryClick = {}, onMapSearchBarClick = { opened++ },
                onFavoriteClick = {}, onAddToFavoriteClick = {}, onAddFavoriteClick = {}, onSelectByMapClick = {},
                onSearchItemClick = {}, onTopRecentSuggestionClick = {}, onTopRecentSuggestionsShown = {},
                onSearchEntranceItemClick = {}, interCityTitle = null, isInterCityWithText = false, onSuggestionFabClick = {},
            )
        }
        ShadowLooper.idleMainLooper()
        // The !! fails the test at once if setContent produced no Compose root in the window.
        val root = rootOf(activity.window.decorView)!!
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // first throws NoSuchElementException when no node carries the tag, so a renamed tag fails
        // here rather than at the count.
        val bar = all(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "select_location_search_text_field_collapsed" }
        // boundsInRoot is in the root's pixel space, which is what dispatchTouchEvent on the root
        // view expects.
        val c = bar.boundsInRoot.center
        (root as View).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        (root as View).dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, c.x, c.y, 0))
        // The up event comes 60 ms after the down, a short press. Idling then lets the click
        // callback run before the count is checked.
        ShadowLooper.idleMainLooper()

        assertEquals(1, opened)
    }

    /**
     * Checks a view before its children and returns the first RootForTest found depth first, or
     * null.
     */
    private fun rootOf(v: View): RootForTest? =
        v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
}
