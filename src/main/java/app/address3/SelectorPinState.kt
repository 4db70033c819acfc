/*
 * Models which kind of location the selector pin marks and supplies the composable colour,
 * touch-mode icon and title for each kind. Every when expression here covers the three subtypes
 * exhaustively, so adding a subtype forces each one to be updated. The toString overrides give
 * short readable names.
 */
package app.address3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import app.view.util.PersianDigits
import taxi.tap30.riderequest.R

sealed interface SelectorPinState {

    data object OriginPinState : SelectorPinState {
        override fun toString() = "Origin"
    }

    /**
     * index is zero-based. A destinationsSize above zero switches the pin title to an ordinal
     * label.
     */
    data class DestinationPinState(val destinationsSize: Int, val index: Int) :
        SelectorPinState {
        override fun toString() = "Destination(destinationsSize=$destinationsSize, index=$index)"
    }

    data object FavoritePinState : SelectorPinState {
        override fun toString() = "Favorite"
    }

    @Composable
    fun getColor() = when (this) {
        OriginPinState -> GalrotixTheme.colors.content.accent
        is DestinationPinState -> GalrotixTheme.colors.content.primary
        FavoritePinState -> GalrotixTheme.colors.content.primary
    }

    @Composable
    fun getTouchModeIcon(): ImageVector = with(GalrotixTheme.icons.filled) {
        when (this@SelectorPinState) {
            OriginPinState -> origin
            is DestinationPinState -> destination
            FavoritePinState -> star
        }
    }

    /**
     * For origin and favorite, a non-null title wins over the default string. For destinations
     * with destinationsSize above zero, the title argument is ignored and the ordinal of index + 1
     * fills destination_marker_title; for example, index 0 gives the first ordinal.
     */
    @Composable
    fun getSelectedLocationPinTitle(title: String?) = when (this@SelectorPinState) {
        OriginPinState -> title ?: stringResource(id = R.string.origin)
        FavoritePinState -> title ?: stringResource(id = R.string.favorite_location)
        is DestinationPinState ->
            if (destinationsSize > 0) {
                stringResource(
                    id = R.string.destination_marker_title,
                    PersianDigits.getOrdinal(index + 1)
                )
            } else {
                // Reached when destinationsSize is 0, as with the state built by
                // toSelectorPinState.
                title ?: stringResource(R.string.destination)
            }
    }
}
