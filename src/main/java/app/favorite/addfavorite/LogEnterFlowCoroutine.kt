package app.favorite.addfavorite

import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * Logs only when isNonDeliveryType(type) holds; other types log nothing.
 */
internal fun runLogEnterFlow(type: AppServiceType, viewModel: AddFavoriteViewModel) {
    if (isNonDeliveryType(type)) viewModel.logEnterAddCabFavoriteFlow()
}
