/*
 * One displayable recent suggestion: position, title, icon, favorite eligibility.
 */
package app.selectlocation

import com.zalrerex.cartographer.LatLng

data class RideRequestTopRecentSuggestionUiModel(
    val location: LatLng,
    val title: String,
    val iconUrl: String,
    val isEligibleForFavorite: Boolean,
)
