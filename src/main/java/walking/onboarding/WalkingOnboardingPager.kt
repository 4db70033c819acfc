/*
 * Shows the onboarding tutorials as a paged row laid out right to left, with a bottom row that
 * tracks the current page. The current page comes from the list's first visible item. Clicking the
 * bottom row either animates to the next page or reports completion through onViewed. The back
 * button reports completion only when the state allows dismissal.
 */
package walking.onboarding

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@SuppressLint("UnrememberedMutableState")
@OptIn(ExperimentalSnapperApi::class)
@Composable
fun WalkingOnboardingPager(
    walkingOnboardingUiState: WalkingOnboardingUiState,
    onViewed: () -> Unit
) {
    // Every child, including the row and its paging, is laid out right to left, so the first
    // tutorial starts at the right edge.
    CompositionLocalProvider(value = LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // The row, the snapping fling, the page index and the next-page scroll all use this
            // one listState, so they agree on the current page.
            val listState = rememberLazyListState()
            val scope = rememberCoroutineScope()
            // Derived state is recreated on every recomposition; only its lambda is remembered.
            val pageIndex by derivedStateOf { listState.firstVisibleItemIndex }

            BackHandler {
                walkingOnboardingUiState.onDismissBack(onViewed)
            }
            val flingBehavior = rememberPagerFlingBehavior(lazyListState = listState)

            LazyRow(
                modifier = Modifier,
                state = listState,
                flingBehavior = flingBehavior
            ) {
                walkingOnboardingUiState.buildTutorialItems(this)
            }

            WalkingOnboardingBottomRow(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .background(color = Color.White),
                items = walkingOnboardingUiState.tutorials,
                index = pageIndex
            ) {
                // The click reads pageIndex at that moment, so the scroll target follows the page
                // that is showing.
                walkingOnboardingUiState.onNextPageClick(
                    scope = scope,
                    onViewed = onViewed,
                    pageIndex = pageIndex,
                    listState = listState
                )
            }
        }
    }
}

private fun WalkingOnboardingUiState.onNextPageClick(
    scope: CoroutineScope,
    onViewed: () -> Unit,
    pageIndex: Int,
    listState: LazyListState
) {
    // With three tutorials, lastIndex is 2. From page 0 or 1 the row animates to the next page,
    // and on page 2 onViewed is called. An empty list has lastIndex -1, so a click calls onViewed
    // at once.
    if (pageIndex < tutorials.lastIndex) {
        // animateScrollToItem suspends, so it runs in the remembered coroutine scope.
        scope.launch {
            listState.animateScrollToItem(index = pageIndex + 1)
        }
    } else {
        onViewed()
    }
}

private fun WalkingOnboardingUiState.onDismissBack(
    onViewed: () -> Unit
) {
    // When canDismiss is false, the enabled BackHandler still consumes the back press, which then
    // does nothing.
    if (canDismiss) {
        onViewed()
    }
}

private fun WalkingOnboardingUiState.buildTutorialItems(lazyListScope: LazyListScope) {
    with(lazyListScope) {
        // Titles serve as item keys, so they must be unique within tutorials. Each page fills the
        // row's full size, which shows one page per screen.
        itemsIndexed(
            tutorials,
            key = { _, tutorial -> tutorial.title }
        ) { _, tutorial ->
            WalkingOnboardingPageContent(
                walkingOnboardingUiModel = tutorial,
                modifier = Modifier.fillParentMaxSize()
            )
        }
    }
}
