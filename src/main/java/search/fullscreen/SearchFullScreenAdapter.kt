/*
 * Feeds a RecyclerAdapter with either search results or loading placeholders for the full-screen
 * search list. Callers switch between the two states with showItems and showLoading; each replaces
 * the adapter's contents through update and tags every row with a view type that selects one of
 * the two binders. Result rows show a title, a subtitle, an icon loaded by Glide and the distance
 * from the location given at construction, and a tap on a row goes to the click callback.
 */
package search.fullscreen

import app.android.ext.distance
import app.android.ext.taggedHolder
import app.android.ext.toDistanceFormat
import app.mapper.toCoordinates
import app.recycler.RecyclerAdapter
import app.recycler.RecyclerItem
import app.recycler.RecyclerViewBinder
import app.search.model.SearchResultItem
import com.bumptech.glide.Glide
import search.binding.ItemSearchFullScreenBinding
import search.binding.ItemSearchFullScreenLoadingBinding
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.search.R

class SearchFullScreenAdapter(
    currentLocation: Coordinates,
    onSearchItemClicked: (item: SearchResultItem) -> Unit
) : RecyclerAdapter<SearchFullScreenAdapter.ListItem>() {

    /**
     * View-type ids carried by each RecyclerItem; each must match the viewType of a binder in
     * binderTypes, or the row has no binder to render it.
     */
    companion object {
        const val DEFAULT_ITEM_TYPE = 0
        const val LOADING_ITEM_TYPE = 1
    }

    // The bind lambdas run with the item's View as receiver.
    override val binderTypes = listOf(
        RecyclerViewBinder<ListItem>(
            layoutRes = R.layout.item_search_fullscreen,
            viewType = DEFAULT_ITEM_TYPE,
            bind = { boundItem ->
                val view = this
                with(view.taggedHolder { ItemSearchFullScreenBinding.bind(view) }) {
                    // The cast holds only because rows of DEFAULT_ITEM_TYPE are built by
                    // showItems, which always wraps the item in Result; a LoadingItem given this
                    // type would throw ClassCastException.
                    val searchResultItem = (boundItem as ListItem.Result).item
                    searchFullScreenItemTitleText.text = searchResultItem.title
                    searchFullScreenItemSubTitleText.text = searchResultItem.subtitle
                    Glide.with(view.context)
                        .load(searchResultItem.iconUrl)
                        .into(searchFullScreenItemIcon)
                    // The listener is set again on each bind, so a recycled view reports the item
                    // it currently shows rather than the one it first held.
                    view.setOnClickListener {
                        onSearchItemClicked(searchResultItem)
                    }
                    // Distance is measured from the constructor's currentLocation, which stays
                    // fixed for the adapter's lifetime rather than following a live position.
                    searchFullScreenItemDistanceText.setText(
                        currentLocation.distance(
                            searchResultItem.location.toCoordinates()
                        ).toDistanceFormat()
                    )
                }
            }),
        RecyclerViewBinder<ListItem>(
            layoutRes = R.layout.item_search_fullscreen_loading,
            viewType = LOADING_ITEM_TYPE,
            bind = {
                val view = this
                with(view.taggedHolder { ItemSearchFullScreenLoadingBinding.bind(view) }) {
                    shimmerSearchFullScreenItemIcon.startShimmerAnimation()
                    shimmerSearchFullScreenItemTitleText.startShimmerAnimation()
                    shimmerSearchFullScreenItemSubTitleText.startShimmerAnimation()
                }
            })
    )

    fun showItems(recyclerSearchItem: List<SearchResultItem>) {
        update(recyclerSearchItem.map { RecyclerItem(ListItem.Result(item = it), itemType = DEFAULT_ITEM_TYPE) })
    }

    fun showLoading() {
        update(
            (1..3).map {
                RecyclerItem(ListItem.LoadingItem, itemType = LOADING_ITEM_TYPE)
            }
        )
    }

    sealed class ListItem {
        object LoadingItem : ListItem()
        data class Result(val item: SearchResultItem) : ListItem()
    }
}
