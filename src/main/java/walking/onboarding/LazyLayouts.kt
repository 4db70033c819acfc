package walking.onboarding

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperFlingBehavior
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

@OptIn(ExperimentalSnapperApi::class)
@Composable
fun rememberPagerFlingBehavior(
    lazyListState: LazyListState
): SnapperFlingBehavior {
    // index is the page the fling started from; from page 2, any fling lands on page 1, 2 or 3.
    return rememberSnapperFlingBehavior(
        lazyListState = lazyListState,
        // Allow a fling to move at most one page away from the start page.
        snapIndex = { _, index, targetIndex ->
            targetIndex.coerceIn(index - 1, index + 1)
        }
    )
}
