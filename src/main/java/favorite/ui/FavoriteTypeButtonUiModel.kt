/*
 * Pairs a favorite type with whether its button is selected.
 */
package favorite.ui

import favorite.FavoriteTypeUiModel

data class FavoriteTypeButtonUiModel(
    val type: FavoriteTypeUiModel,
    val isSelected: Boolean
) {

    companion object {
        /**
         * A fixed sample value: the Home type, unselected.
         */
        val mock = FavoriteTypeButtonUiModel(FavoriteTypeUiModel.Home, false)
    }
}
