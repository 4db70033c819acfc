/*
 * Holds fixed composable lambdas as properties of one object, so each is built once and the same
 * instance is returned on every access. Two are LazyItemScope item bodies showing the failed and
 * the loading search-item content. The rest render either one SearchItem from mockSearchItem or
 * SearchBottomSheetContentPreview in its Loaded, Loading and Failed states, with different query
 * texts and a boolean flag.
 */
package searchbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import map.state.Failed
import map.state.Loaded
import map.state.Loading

object ComposableSingletons {

    /**
     * Renders the failed-search content at full width as a lazy list item.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        SearchItemsFailedContent(
            Modifier.fillMaxWidth(),
        )
    }

    val defaultItemLambda: @Composable LazyItemScope.() -> Unit = {
        SearchItemsLoadingContent()
    }

    val searchItemLambda = @Composable {
        SearchItem(
            mockSearchItem.title,
            mockSearchItem.description,
            mockSearchItem.iconUiModel,
            onSearchItemClicked = {}
        )
    }

    /**
     * Two copies of the same mock item give a two-entry list, paired with a non-empty query and
     * the flag set to true.
     */
    val chipRowLambda = @Composable {
        SearchBottomSheetContentPreview(
            Loaded(
                persistentListOf(
                    mockSearchItem, mockSearchItem
                )
            ), "بهشت", true
        )
    }

    val emptyStateLambda = @Composable {
        SearchBottomSheetContentPreview(
            Loading, "", false
        )
    }

    /**
     * An empty Loaded list covers a finished search that matched nothing.
     */
    val emptyListLambda = @Composable {
        SearchBottomSheetContentPreview(
            Loaded(persistentListOf()), "xyz", false
        )
    }

    val errorResultLambda = @Composable {
        SearchBottomSheetContentPreview(
            Failed(Throwable("error")), "xyz", false
        )
    }
}
