/*
 * Stacks the collapsed and expanded upper contents in one Box, giving the collapsed one progress
 * and the expanded one 1 - progress.
 */
package searchbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 根据渐变进度计算出的上部 content、给 SearchBar 填充
 */
@Composable
fun SearchBarUpperContent(progress: Float, modifier: Modifier = Modifier) {
    // Keying remember on progress rebuilds the state on every change, so it always holds 1 -
    // progress; for example, 0.3 gives 0.7.
    val state = remember(progress) {
        mutableFloatStateOf(1 - progress)
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The collapsed content is placed first, so the expanded content drawn after it sits on
        // top within the Box.
        SearchBarUpperContentByProgress(progress) { SearchBarUpperContentInCollapseMode(modifier = it) }
        SearchBarUpperContentByProgress(state.floatValue) { SearchBarUpperContentInExpandMode(modifier = it) }
    }
}
