/*
 * Maps recent-suggestion domain resources to UI models and works out how tall the suggestion area
 * should be. toUiModel keeps each resource state, truncating and converting successful data;
 * getFixedHeight then chooses a height from the state and item count, and the animated helpers
 * scale it by a progress fraction.
 */
package app.selectlocation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestTopRecentSuggestion
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Loading reserves the two-row height, so the sheet doesn't jump when data arrives; a null or
 * empty list gives 0dp, one item 69dp, more 121dp.
 */
internal fun Resource<out List<RideRequestTopRecentSuggestionUiModel>?>.getFixedHeight(): Dp {
    val heights = MapSheetHeight.RideRequestSheet
    return when {
        this is Loading -> heights.fullHeight
        this.data.isNullOrEmpty() -> 0.dp
        this.data?.size == 1 -> heights.singleLocationHeight
        else -> heights.fullHeight
    }
}

/**
 * Shrinks with progress: 121dp at 0.5 gives 60.5dp.
 */
internal fun Resource<out List<RideRequestTopRecentSuggestionUiModel>?>.getAnimatedHeight(percent: Float): Dp {
    return getFixedHeight() * (1 - percent)
}

internal fun Resource<out List<RideRequestTopRecentSuggestionUiModel>?>.getAnimatedOffset(percent: Float): Dp {
    // Reaches a fifth of the height at percent 1: 24.2dp for 121dp.
    return (getFixedHeight() * percent) / 5
}

internal fun Resource<out List<RideRequestTopRecentSuggestion>?>.toUiModel(
    maxSize: Int,
    isFavoriteEnabled: Boolean,
): Resource<List<RideRequestTopRecentSuggestionUiModel>?> =
    when (this) {
        is Idle -> Idle
        is Loading -> Loading
        is Failure -> Failure(this.throwable)
        is Success -> Success(
            data?.take(maxSize)?.map {
                RideRequestTopRecentSuggestionUiModel(
                    location = it.location.toLatLng(),
                    title = it.title,
                    iconUrl = it.iconUrl,
                    isEligibleForFavorite = it.isEligibleForFavorite && isFavoriteEnabled
                )
            },
        )
    }
