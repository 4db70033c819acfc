/*
 * Renders the search screen filled with one page of sample results for previewing. It builds a
 * store and two products, joins them in a vendor subsection, and puts that subsection in one
 * section. The section is wrapped in an appending paging state and passed to the screen with a
 * preset query and a selected category. Every callback goes to a private method with an empty
 * body. The skip check and trace pair wrap the whole call, as in the other objects.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.paging.AppendingState
import app.places.model.Category
import app.places.model.PlaceListLayout
import app.search.model2.ProductUiModel
import app.search.model2.SearchSectionUiModel
import app.search.model2.SearchSubSectionUiModel
import app.search.model2.StoreUiModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Sample content of SuperAppSearchScreen with search results and no-op callbacks.
 */
public object SearchScreenPreviewLambda : Function2<Composer, Int, Unit> {
    /**
     * No-op handler; like the other private methods, it only gives a screen callback somewhere to
     * go.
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
     * Accepts the screen's nine filter values in callback order and ignores them.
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
      // Same two-bit skip test as the empty preview: 0b0010 plus a skipping composer reuses the
      // earlier output.
      if (`$changed` and 0b0011 == 0b0010 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(971679277, `$changed`, -1, "taxi.tap30.passenger.feature.superapp.zaldenor.ui.ComposableSingletons\$SuperAppSearchScreenKt.lambda-16.<anonymous> (SuperAppSearchScreen.kt:801)")
        }
        // Empty tag list, so this preview passes no initial tags.
        val chips = persistentListOf<String>()
        // One layout value is shared by the section and its subsection, so both use the list
        // layout.
        val layoutType = PlaceListLayout.LIST
        val sampleRating = 4.5
        val sampleWorkingHours = "۳۰ دقیقه"
        // Store with id "1" and no image URL; its rating and working hours come from the two
        // values above.
        val store=StoreUiModel(
    id = "1",
    name = "رستوران سنتی پارس",
    imageUrl = null,
    rating = sampleRating,
    workingHours = sampleWorkingHours,
    cuisineType = "غذای ایرانی",
    address = "تهران، خیابان ولیعصر",
    isOpen = true,
)
// Two products with isAvailable left null and availabilityText filled in. vendorId "1" matches the
// store's id, and "2" matches no store in this sample.
val products=listOf(
    ProductUiModel(
        id = "1",
        name = "رستوران سنتی",
        description = "کباب کوبیده",
        isAvailable = null,
        availabilityText = "۱۵۰,۰۰۰ تومان",
        vendorId = "1",
        ),
    ProductUiModel(
        id = "2",
        name = "پیتزا مارگاریتا",
        description = "پیتزا مارگاریتا",
        isAvailable = null,
        availabilityText = "۱۲۰,۰۰۰ تومان",
        vendorId = "2",
        ),
        ).toImmutableList()
// One subsection of type "vendor" with an empty title and show-all turned off, holding the store
// and both products.
val sections = listOf(
    SearchSubSectionUiModel(
        title = "",
        type = "vendor",
        layoutType = layoutType,
        showAllAction = false,
        store = store,
        products = products
    )
).toImmutableList()

val sections2=persistentListOf<SearchSectionUiModel>(
        SearchSectionUiModel(
        title = "رستوران\u200cها",
        type = "venture",
        layoutType = layoutType,
        showAllAction = true,
        items = sections
    ))


// Paging state with a page size of 20, a next page of 0, totalItems of 20 and hasMore set to
// false, so no further page is signalled.
val sampleResults = AppendingState(
    pageSize = 20,
    nextPage = 0,
    items = sections2,
    totalItems = 20,
    hasMore = false,
)
    // Passed below as the selected category, with the icon key "MODULE_ALL".
    val allCategory =    Category(
        title = "همه",
        icon = "MODULE_ALL",
        color =""
    )
    val categories = searchCategories.toImmutableList()
        // Unlike the empty preview, this call passes a non-empty query and a selected category.
        SuperAppSearchScreen(
          initialQuery = "پیتزا",
          initialTags = chips,
          searchResults = sampleResults,
          selectedCategory = allCategory,
          categories = categories,
          placeholder = "جستجوی غذا، کالا و ...",
          shouldShowMapButton = true,
          isSearchingInitially =true,
          onQueryChange = { onQueryChange(it) },
          onSearchSubmit = { onSearchSubmit(it) },
          onCategorySelect = { onCategorySelect(it) },
          onFiltersChanged = { vendor, sort, order, openNow, minPrice, maxPrice, distance, onlyFoodParty, onlyScheduled ->
            onFiltersChanged(
              vendor,
              sort,
              order,
              openNow,
              minPrice,
              maxPrice,
              distance,
              onlyFoodParty,
              onlyScheduled
            )
          },
          onTagSelected = { onTagSelect(it) },
          onBackClick = { onBackClick() },
          onMapClick = { onMapClick() },
          onRetry = { onRetry() }
        )
        // Ends the trace section begun at the top of the body, under the same guard.
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }
