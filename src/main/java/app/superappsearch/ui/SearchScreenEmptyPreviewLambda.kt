/*
 * Renders the search screen in its empty-result state for previewing. It passes four sample tags,
 * an empty paging state, no selected category and the initial-search flag set to true. Every
 * screen callback is routed to a private method with an empty body, so interacting with the
 * preview changes nothing. The skip check and trace pair wrap the whole screen call, as in the
 * list item objects.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.paging.EmptyState
import app.places.model.Category
import app.search.model2.SearchSectionUiModel
import kotlinx.collections.immutable.toImmutableList

/**
 * Sample content of SuperAppSearchScreen with an empty result state and no-op callbacks.
 */
public object SearchScreenEmptyPreviewLambda : Function2<Composer, Int, Unit> {
    /**
     * Empty handler; this method and the other private ones exist only to give each screen
     * callback a target.
     */
    private fun onQueryChange(it: String) {
      }

    
    private fun onBackClick() {
      }

    
    private fun onMapClick() {
      }

    
    private fun onRetry() {
      }

    
    private fun onSearchSubmit(it: String) {
      }

    
    private fun onCategorySelect(it: Category) {
      }

    
    /**
     * Takes the nine filter values in the same order as the screen's filter callback and discards
     * them.
     */
    private fun onFiltersChanged(
      vendor: String,
      sort: String,
      order: String,
      openNow: String,
      minPrice: Int,
      maxPrice: Int,
      distance: Int?,
      onlyFoodParty: String?,
      onlyScheduled: String?,
    ) {
      }

    
    private fun onTagSelect(it: String) {
      }

    
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override operator fun invoke(composer: Composer, `$changed`: Int) {
      // With no parameters, only the low two flag bits are tested. 0b0010 with a skipping composer
      // skips, while 0b0011 or 0b0000 runs the preview again.
      if (`$changed` and 0b0011 == 0b0010 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(836492019, `$changed`, -1, "taxi.tap30.passenger.feature.superapp.zaldenor.ui.ComposableSingletons\$SuperAppSearchScreenKt.lambda-4.<anonymous> (SuperAppSearchScreen.kt:502)")
        }
        // Converted to an immutable list because the screen's initialTags takes that type.
        val recentSearches = listOf(
          "تاکسی",
          "غذا",
          "سوپرمارکت",
          "دارو",
        ).toImmutableList()
        // The empty state carries only paging numbers here: a page size of 20 and a next page of
        // 0.
        val emptyState = EmptyState<SearchSectionUiModel>(
          pageSize = 20,
          nextPage = 0,
        )
        val categories = searchCategories.toImmutableList()
        // An empty initial query and a null selected category set this sample apart from the
        // results preview, which passes both a query and a category.
        SuperAppSearchScreen(
          initialQuery = "",
          initialTags = recentSearches,
          searchResults = emptyState,
          placeholder = "جستجوی غذا، کالا و ...",
          selectedCategory =null,
          categories = categories,
          shouldShowMapButton = true,
          isSearchingInitially = true,
          onQueryChange = { onQueryChange(it) },
          onSearchSubmit = { onSearchSubmit(it) },
          onCategorySelect = { onCategorySelect(it) },
          onFiltersChanged = { vendor, sort, order, openNow, minPrice, maxPrice, distance, onlyFoodParty, onlyScheduled ->
            onFiltersChanged(
              vendor, sort, order, openNow, minPrice, maxPrice, distance, onlyFoodParty, onlyScheduled
            )
          },
          onTagSelected = { onTagSelect(it) },
          onBackClick = { onBackClick() },
          onMapClick = { onMapClick() },
          onRetry = { onRetry() }
        )
        // Closes the trace section opened above, under the same guard.
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }
