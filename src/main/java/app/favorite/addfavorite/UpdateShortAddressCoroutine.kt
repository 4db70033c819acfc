/*
 * Asks the view model to update the short address for a coordinate.
 */
package app.favorite.addfavorite

import com.zalrerex.cartographer.LatLng

internal fun runUpdateShortAddress(viewModel: AddFavoriteViewModel, latLng: LatLng) {
    viewModel.updateShortAddress(latLng)
}
