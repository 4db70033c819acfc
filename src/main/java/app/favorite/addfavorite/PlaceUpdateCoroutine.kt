/*
 * Passes a place to the peyk favorite view model only when the resource is a Success. Every other
 * resource state is ignored.
 */
package app.favorite.addfavorite

import compose.screens.AddPeykFavoriteViewModel
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.domain.entity.Place

internal fun runPlaceUpdate(resource: Resource<Place>, viewModel: AddPeykFavoriteViewModel) {
    if (resource is Success) {
        viewModel.placeUpdated(resource.data)
    }
}
