/*
 * Shows ride-request search suggestions as a lazy list, or a not-found placeholder when the list
 * is null or empty. SearchList picks the branch. The non-empty branch first emits a 1dp spacer
 * that carries the list's accessibility description. It then fills a LazyColumn through
 * buildSearchItems, which turns each item into a SearchItem row.
 */
package search2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.ridepreview.map.RideRequestSearchItem
import app.search.model.SearchEntrance
import ridepreview.search.NotFoundSearchResult
import ridepreview.search.SearchItem
import taxi.tap30.passenger.ridepreview.shared.UiTestTags
import taxi.tap30.riderequest.R

@Composable
internal fun EmptySearchResult(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The placeholder centers itself with its own align modifier, overriding the Box's
        // TopStart alignment.
        NotFoundSearchResult(Modifier.align(Alignment.Center))
    }
}

@Composable
internal fun SearchList(
    query: String?,
    searchItems: ImmutableList<RideRequestSearchItem>?,
    onClick: (RideRequestSearchItem) -> Unit,
    onEntranceClick: (SearchEntrance) -> Unit = ::onItemNoOp,
    modifier: Modifier = Modifier,
    showEntrances: Boolean = false,
) {

    // This is resolved here because stringResource only works during composition, and the
    // semantics lambda below is not composable.
    val suggestionListContentDescription = stringResource(R.string.suggestion_list_content_description)

    // takeUnless maps an empty list to null, so both null and empty lists reach the run branch.
    // The thin spacer exists only to hold the semantics description.
    searchItems?.takeUnless { it.isEmpty() }?.let { itemSuggestions ->
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .semantics(false) { applyContentDescription(query, suggestionListContentDescription, this) }
        )

        LazyColumn(
            modifier = modifier
        ) {
            buildSearchItems(itemSuggestions, showEntrances, query, onClick, onEntranceClick, this)
        }
    } ?: run {
        EmptySearchResult(modifier)
    }
}

/**
 * This is the default entrance callback, so entrance taps are ignored unless a caller supplies a
 * handler.
 */
private fun onItemNoOp(entrance: SearchEntrance) {

}

// The list is only described for accessibility while no query has been typed.
private fun applyContentDescription(
    query: String?,
    suggestionListContentDescription: String,
    semanticsReceiver: SemanticsPropertyReceiver,
) {
    // For example, a null or "" query sets the description, while a query of "a" leaves it unset.
    if (query.isNullOrEmpty()) {
        semanticsReceiver.contentDescription = suggestionListContentDescription
    }
}

private fun buildSearchItems(
    itemSuggestions: ImmutableList<RideRequestSearchItem>,
    showEntrances: Boolean,
    query: String?,
    onClick: (RideRequestSearchItem) -> Unit,
    onEntranceClick: (SearchEntrance) -> Unit,
    lazyListScope: LazyListScope,
) {
    // The index feeds the per-row test tags. A missing title or distance becomes an empty string,
    // and entrances are passed only when showEntrances is true.
    lazyListScope.itemsIndexed(itemSuggestions) { index, item ->

        SearchItem(
            title = item.title ?: "",
            subtitle = item.shortAddress,
            distance = item.distance ?: "",
            imageUrl = item.icon,
            entrances = if (showEntrances) item.entrances else null,
            query = query,
            testTag = UiTestTags.getSearchItemTestTag(item, index),
            testTagTitle = UiTestTags.getSearchItemTitleTestTag(index),
            onClick = { onClick(item) },
            onEntranceSelected = onEntranceClick
        )
    }
}
