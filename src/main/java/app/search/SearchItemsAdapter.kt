/*
 * A recycler adapter that shows either search results or three shimmering placeholder rows. Each
 * call to showItems or showLoading replaces the whole list through update. Two binders are chosen
 * by item type. Type 0 fills a result's title, subtitle and Glide-loaded icon and forwards clicks
 * to the constructor callback. Type 1 starts shimmer on the placeholder views.
 */
package app.search

import app.android.ext.taggedHolder
import app.recycler.RecyclerAdapter
import app.recycler.RecyclerItem
import app.recycler.RecyclerViewBinder
import app.search.model.SearchResultItem
import com.bumptech.glide.Glide
import search.binding.ItemSearchBinding
import search.binding.SearchItemLoadingBinding
import taxi.tap30.passenger.search.R

internal class SearchItemsAdapter(
    onSearchItemClicked: (SearchResultItem) -> Unit
) : RecyclerAdapter<SearchItemsAdapter.SearchItem>() {

    private val binders: List<RecyclerViewBinder<SearchItem>> = listOf(
        RecyclerViewBinder(R.layout.item_search, DEFAULT_ITEM_TYPE) { item ->
            taggedHolder { ItemSearchBinding.bind(this) }.apply {
                // The cast holds because showItems is the only code that tags items with
                // DEFAULT_ITEM_TYPE, and it always wraps a Result. Pairing any other item with
                // this type would throw ClassCastException.
                item as SearchItem.Result
                SearchItemShortAddressTextView.text = item.item.title
                SearchItemDescriptionTextView.text = item.item.subtitle

                // Tying the request to the view's context lets Glide follow that context's
                // lifecycle.
                Glide
                    .with(SearchItemDescriptionTextView.context)
                    .load(item.item.iconUrl)
                    .into(SearchItemIconImageView)

                // The binding has no click listener of its own; this targets the bound item view.
                setOnClickListener {
                    // The callback receives the inner SearchResultItem, not the adapter's wrapper.
                    onSearchItemClicked(item.item)
                }
            }

        },
        RecyclerViewBinder(R.layout.item_search_loading, LoadingItemType) { _ ->
            taggedHolder { SearchItemLoadingBinding.bind(this) }.apply {
                shimmerSearchItemIconImageView.startShimmerAnimation()
                shimmerSearchItemShortAddressTextView.startShimmerAnimation()
                shimmerSearchItemDescriptionTextView.startShimmerAnimation()
            }
        }
    )

    override val binderTypes = binders

    fun showItems(recyclerSearchItem: List<SearchResultItem>) = recyclerSearchItem
        .map { searchResultItem: SearchResultItem ->
            RecyclerItem(item = SearchItem.Result(searchResultItem), itemType = DEFAULT_ITEM_TYPE)
        }
        .let { update(it) }

    /**
     * The range fixes the placeholder count at three, and each row has the same item and type.
     */
    fun showLoading() = (1..3).map {
        RecyclerItem(
            item = SearchItem.LoadingSearchItem,
            itemType = LoadingItemType
        )
    }
        .let { update(it) }

    sealed class SearchItem {
        /**
         * A single object works for every placeholder row because it carries no data.
         */
        object LoadingSearchItem : SearchItem()
        data class Result(val item: SearchResultItem) : SearchItem()
    }

    companion object {
        /**
         * These values must match the itemType given to each RecyclerItem, or no binder is found
         * for it.
         */
        const val DEFAULT_ITEM_TYPE = 0
        const val LoadingItemType = 1
    }
}
