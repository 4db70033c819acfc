/*
 * Holds fixed composable lambdas that render the search screen in a collapsed and an expanded
 * configuration, each fed with do-nothing callbacks and sample data. Each screen lambda opens a
 * Column and passes a city-chips lambda from this object as the content slot of SearchComposable.
 * The two screen lambdas differ only in border, box state and nearby entrances. There is no shared
 * mutable state and no required call order.
 */
package ridepreview.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.location7.LocationType
import app.search.model.SearchResultItem
import app.resource.Idle
import app.resource.Success
import kotlinx.collections.immutable.persistentListOf
import nearby.api.Entrance
import taxi.tap30.Favorite
import taxi.tap30.api.CoordinatesDto

/**
 * Each val in this object is initialized once, so every read returns the same lambda instance
 * instead of building a new one.
 */
object SearchComposableSingletons {
    /**
     * Used as the content slot of searchScreenLambda; its chip click is a no-op, so tapping a chip
     * changes nothing.
     */
    val cityChipsLambda: @Composable () -> Unit =
        @Composable {
            CityChips(
                selectedCity = "",
                openBottomSheet = false,
                onCityChipClick = {},
            )
        }

    /**
     * Runs with a ColumnScope receiver but still wraps its content in its own Column.
     */
    val searchScreenLambda: @Composable ColumnScope.() -> Unit =
        @Composable {
            Column {
                // Wrapping each callback in remember keeps the same lambda instance across
                // recompositions, so SearchComposable receives identical callback arguments each
                // time.
                val onDismiss = remember { { } }
                val onFavoriteLongClick = remember { { _: Favorite -> } }
                val onPlaceSelected = remember { { _: SearchResultItem -> } }
                val onQueryChanged = remember { { _: String -> } }
                val onSearchCleared = remember { { } }
                val onCategoryClicked = remember {
                    { _: Int -> }
                }
                // Collapsed configuration: no border, SearchBoxState.Collapsed, Idle tracking and
                // a successful but empty result list, so no search results are listed.
                SearchComposable(
                    debounceMs = null,
                    inputHint = "",
                    content = cityChipsLambda,
                    trackResults = Idle,
                    searchResultItems = Success(persistentListOf()),
                    hasBorder = false,
                    bounceEffect = false,
                    displayCityText = false,
                    boxState = SearchBoxState.Collapsed,
                    onSearchCleared = onSearchCleared,
                    onQueryChanged = onQueryChanged,
                    onPlaceSelected = onPlaceSelected,
                    onDismiss = onDismiss,
                    selectedCity = "",
                    onOriginClick = remember { {} },
                    onDestinationClick = remember { {} },
                    onFavoriteClick = remember { { _: Favorite -> } },
                    onFavoriteLongClick = onFavoriteLongClick,
                    onDone = remember { {} },
                    header = LocationType.PLACE_HOLDER,
                    selectedCategoryIndex = 0,
                    nearByItems = remember {
                        // A single sample entrance at coordinates (0, 0); remember keeps the list
                        // from being rebuilt on each recomposition.
                        listOf(
                            Entrance(
                                "",
                                CoordinatesDto(
                                    0f,
                                    0f
                                ),
                                "دانشگاه تهران ورودی ۱",
                                "",
                            )
                        )
                    },
                    onCategoryClicked = onCategoryClicked,
                    searchTitle = "Select Origin"
                )
            }
        }

    /**
     * Same arguments as cityChipsLambda, but a separate instance that serves as the content slot
     * of the expanded screen.
     */
    val cityChipsExpandedLambda: @Composable () -> Unit =
        @Composable {
            CityChips(
                selectedCity = "",
                openBottomSheet = false,
                onCityChipClick = {},
            )
        }

    /**
     * Differs from searchScreenLambda in three arguments only: hasBorder is true, boxState is
     * Expanded and nearByItems is empty.
     */
    val searchScreenExpandedLambda: @Composable ColumnScope.() -> Unit =
        @Composable {
            Column {
                val onDismiss = remember { { } }
                val onFavoriteLongClick = remember { { _: Favorite -> } }
                val onPlaceSelected = remember { { _: SearchResultItem -> } }
                val onQueryChanged = remember { { _: String -> } }
                val onSearchCleared = remember { { } }
                val onCategoryClicked = remember {
                    { _: Int -> }
                }
                // With the empty nearby list and the empty Success result, this screen shows the
                // expanded box with a border but no entrances or results.
                SearchComposable(
                    debounceMs = null,
                    inputHint = "",
                    content = cityChipsExpandedLambda,
                    trackResults = Idle,
                    searchResultItems = Success(persistentListOf()),
                    hasBorder = true,
                    bounceEffect = false,
                    displayCityText = false,
                    boxState = SearchBoxState.Expanded,
                    onSearchCleared = onSearchCleared,
                    onQueryChanged = onQueryChanged,
                    onPlaceSelected = onPlaceSelected,
                    onDismiss = onDismiss,
                    selectedCity = "",
                    onOriginClick = remember { {} },
                    onDestinationClick = remember { {} },
                    onFavoriteClick = remember { { _: Favorite -> } },
                    onFavoriteLongClick = onFavoriteLongClick,
                    onDone = remember { {} },
                    header = LocationType.PLACE_HOLDER,
                    selectedCategoryIndex = 0,
                    nearByItems = remember { emptyList<Entrance>() },
                    onCategoryClicked = onCategoryClicked,
                    searchTitle = "Select Origin"
                )
            }
        }
}
