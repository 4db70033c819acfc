/*
 * Renders the search recommendations screen as a search bar, a 1dp divider and a lazy list whose
 * content depends on whether the query is blank. The stateful entry point gets a view model from
 * Koin, reads its state and passes plain values and callbacks to a stateless content composable,
 * which can also be driven directly. A blank query shows recent-search and trend chips in wrapping
 * rows. Otherwise the list shows a "search for" row built from the query, followed by one row per
 * suggestion. Every chip and row sends the suggestion's query string, not its title, to the same
 * click callback.
 */
package app.superappsearch.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.extension.state
import app.theme2.GalrotixTheme as AppTheme
import app.superappsearch.SearchRecommendationsViewModel
import app.superappsearch.model.SearchSuggestion
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import superappsearch.ui.component.SuperAppSearchSearchBar
import taxi.tap30.passenger.feature.superapp.superappsearch.R

/**
 * The caller supplies only the location text and the back and location-selector navigation. The
 * query, the lists, the trend title and the query, selection and clear-history handlers all come
 * from the view model, and enabled is always true here.
 */
@Composable
internal fun SearchRecommendationsScreen(
    onBackClick: () -> Unit,
    onLocationSelectorClick: () -> Unit,
    locationText: String?,
) {
    val viewModel = koinViewModel<SearchRecommendationsViewModel>()
    // Reading through the delegate makes each new state value recompose this function and the
    // content it passes values to.
    val state by viewModel.state()
    SearchRecommendationsContent(
        query = state.query,
        recentSearches = state.recentSearches,
        trends = state.trends,
        trendTitle = state.trendTitle,
        suggestions = state.suggestions,
        locationText = locationText,
        enabled = true,
        onQueryChange = viewModel::updateQuery,
        onRecommendationClick = viewModel::selectRecommendation,
        onClearRecentSearches = viewModel::clearRecentSearches,
        onBackClick = onBackClick,
        onLocationSelectorClick = onLocationSelectorClick,
    )
}

/**
 * Holds no state of its own, so fixed lists can drive it. The enabled flag reaches only the search
 * bar; chips and rows below stay clickable either way.
 */
@Composable
internal fun SearchRecommendationsContent(
    query: String,
    recentSearches: ImmutableList<SearchSuggestion>,
    trends: ImmutableList<SearchSuggestion>,
    trendTitle: String,
    suggestions: ImmutableList<SearchSuggestion>,
    locationText: String?,
    enabled: Boolean,
    onQueryChange: (String) -> Unit,
    onRecommendationClick: (query: String) -> Unit,
    onClearRecentSearches: () -> Unit,
    onBackClick: () -> Unit,
    onLocationSelectorClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        SuperAppSearchSearchBar(
            query = query,
            searchPlaceHolder = stringResource(R.string.zaldenor_placeholder_default),
            onQueryChange = onQueryChange,
            onBackClick = onBackClick,
            locationText = locationText,
            showLocation = enabled,
            onLocationClick = onLocationSelectorClick,
        )

        SearchDivider()

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The check uses isBlank rather than isEmpty, so a query of only spaces, such as "
            // ", still shows the initial recommendations instead of a "search for" row holding
            // whitespace.
            if (query.isBlank()) {
                initialRecommendations(
                    recentSearches = recentSearches,
                    trends = trends,
                    trendTitle = trendTitle,
                    onRecommendationClick = onRecommendationClick,
                    onClearRecentSearches = onClearRecentSearches
                )
            } else {
                queryRecommendations(
                    query = query,
                    onRecommendationClick = onRecommendationClick,
                    suggestions = suggestions
                )
            }
        }
    }
}

/**
 * Adds entries to the enclosing LazyColumn instead of composing UI directly, so each header, chip
 * block and spacer is its own lazy item. Recent searches always come before trends, and a section
 * is left out entirely when its list is empty.
 */
@Suppress("LongMethod")
private fun LazyListScope.initialRecommendations(
    recentSearches: ImmutableList<SearchSuggestion>,
    trends: ImmutableList<SearchSuggestion>,
    trendTitle: String,
    onRecommendationClick: (query: String) -> Unit,
    onClearRecentSearches: () -> Unit,
) {
    if (recentSearches.isNotEmpty()) {
        item {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    modifier =
                    Modifier
                        .weight(1f)
                        .padding(
                            start = 16.dp,
                            top = 16.dp
                        ),
                    text = stringResource(R.string.zaldenor_recent_searches),
                    color = AppTheme.colors.content.primary,
                    style = AppTheme.typography.label.medium
                )

                // Tapping this only calls onClearRecentSearches. The whole recent section
                // disappears once the recentSearches value passed in becomes empty.
                Text(
                    modifier =
                    Modifier
                        .clickable(onClick = onClearRecentSearches)
                        .padding(
                            horizontal = 16.dp,
                            vertical = 16.dp
                        ),
                    text = stringResource(R.string.zaldenor_clear),
                    color = AppTheme.colors.content.secondary,
                    style = AppTheme.typography.label.small
                )
            }
        }

        item {
            RecommendationChips(
                items = recentSearches,
                isRecent = true,
                onClick = onRecommendationClick
            )
        }

        // This spacer exists only when recent searches are shown. If trends follow, SectionTitle
        // adds its own 16dp spacer, so the gap below the recent chips is 16 + 16 = 32dp plus the
        // chips' 8dp bottom padding.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    if (trends.isNotEmpty()) {
        item {
            // A blank trend title from state, such as "" or " ", falls back to the default trends
            // string resource.
            SectionTitle(
                title = trendTitle.ifBlank { stringResource(R.string.zaldenor_trends) }
            )
        }

        item {
            RecommendationChips(
                items = trends,
                isRecent = false,
                onClick = onRecommendationClick
            )
        }
    }

    // When both lists are empty, only the default trends heading is shown, with no chips under it.
    if (recentSearches.isEmpty() && trends.isEmpty()) {
        item {
            SectionTitle(title = stringResource(R.string.zaldenor_trends))
        }
    }
}

/**
 * The 16dp spacer before the text is part of the title, so every heading that uses it gets the
 * same top gap.
 */
@Composable
private fun SectionTitle(title: String) {
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = title,
        color = AppTheme.colors.content.primary,
        style = AppTheme.typography.label.medium
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun RecommendationChips(
    items: ImmutableList<SearchSuggestion>,
    isRecent: Boolean,
    onClick: (query: String) -> Unit,
) {
    // Chips wrap onto new lines when a line is full, with 8dp between chips and 8dp between lines.
    FlowRow(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
        verticalArrangement = Arrangement.spacedBy(space = 8.dp)
    ) {
        // Chips are built with a plain forEach inside a single lazy item, so the whole group is
        // composed together rather than lazily. Modifier order matters here: clip comes before
        // background and clickable so both the fill and the ripple are rounded, and padding comes
        // after clickable so the padded area also takes taps.
        items.forEach { suggestion ->
            Row(
                modifier =
                Modifier
                    .clip(shape = AppTheme.shapes.roundFull)
                    .background(color = AppTheme.colors.surface.tertiary)
                    .clickable { onClick(suggestion.query) }
                    .padding(
                        horizontal = 8.dp,
                        vertical = 4.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon alone separates recent chips (clock) from trend chips. A null content
                // description leaves the title text as the only thing read aloud.
                Icon(
                    imageVector = if (isRecent) {
                        AppTheme.icons.outlined.clockArrowCirclePath
                    } else {
                        AppTheme.icons.outlined.arrowTrending
                    },
                    contentDescription = null,
                    modifier = Modifier.size(size = 16.dp),
                    tint = AppTheme.colors.content.primary
                )
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = suggestion.title,
                    color = AppTheme.colors.content.primary,
                    style = AppTheme.typography.label.small
                )
            }
        }
    }
}

/**
 * The first row is a suggestion built here. Its title is the formatted "search for" string
 * containing the query, and its query is the raw text, so tapping it submits exactly what was
 * typed. The given suggestions follow without keys, so they are identified by position.
 */
private fun LazyListScope.queryRecommendations(
    query: String,
    suggestions: ImmutableList<SearchSuggestion>,
    onRecommendationClick: (query: String) -> Unit,
) {
    item {
        RecommendationItem(
            suggestion = SearchSuggestion(
                title = stringResource(R.string.zaldenor_search_for_query, query),
                query = query
            ),
            onClick = onRecommendationClick
        )
    }

    items(suggestions) { suggestion ->
        RecommendationItem(
            suggestion = suggestion,
            onClick = onRecommendationClick
        )
    }
}

@Composable
private fun RecommendationItem(
    suggestion: SearchSuggestion,
    onClick: (query: String) -> Unit,
) {
    // clickable comes before height and padding, so the touch area covers the full width and the
    // whole 52dp height, padding included.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .clickable { onClick(suggestion.query) }
            .height(height = 52.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = AppTheme.icons.outlined.search,
            contentDescription = null,
            modifier = Modifier.size(size = 24.dp),
            tint = AppTheme.colors.content.secondary
        )

        // weight(1f) lets the title take all the width left after the 24dp icon.
        Text(
            modifier =
            Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            text = suggestion.title,
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.label.medium
        )
    }

    // Each row is followed by a divider, the last row included.
    SearchDivider()
}

/**
 * Draws a 1dp full-width line by giving a Spacer a background colour. It appears under the search
 * bar and under every query row.
 */
@Composable
private fun SearchDivider() {
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(height = 1.dp)
            .background(color = AppTheme.colors.border.secondary)
    )
}
