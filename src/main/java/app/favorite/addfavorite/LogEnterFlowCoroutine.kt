package app.favorite.addfavorite

import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * Logs only when type is not Delivery; Delivery logs nothing.
 */
internal fun runLogEnterFlow(type: AppServiceType, viewModel: AddFavoriteViewModel) {
    if (type != AppServiceType.Tile.Delivery) viewModel.logEnterAddCabFavoriteFlow()
}
