package app.address3

import app.address3.domain.MapSuggestion
import app.ride.request.ScreenState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Extension functions to convert suggestion domain models to UI models
 */

/**
 * Converts a list of MapSuggestion domain models to MapSuggestionUiModel
 */
fun List<MapSuggestion>.toUiModel(screenState: ScreenState): ImmutableList<MapSuggestionUiModel> =
    map { it.toUiModel(screenState) }.toImmutableList()

/**
 * Converts a single MapSuggestion domain model to MapSuggestionUiModel
 */
fun MapSuggestion.toUiModel(screenState: ScreenState): MapSuggestionUiModel = when (this) {
    is MapSuggestion.HomeSuggestion -> MapSuggestionUiModel.HomeSuggestion(
        location = location,
        suggestionTypeTitle = "favorite",
        screenState = screenState
    )

    is MapSuggestion.WorkSuggestion -> MapSuggestionUiModel.WorkSuggestion(
        location = location,
        suggestionTypeTitle = "favorite",
        screenState = screenState
    )

    is MapSuggestion.FavoriteSuggestion -> MapSuggestionUiModel.FavoriteSuggestion(
        location = location,
        suggestionTypeTitle = "favorite",
        screenState = screenState
    )

    is MapSuggestion.RecentSuggestion -> MapSuggestionUiModel.RecentSuggestion(
        location = location,
        suggestionTypeTitle = "recent",
        screenState = screenState
    )

    is MapSuggestion.PersonalizedOriginSuggestion -> MapSuggestionUiModel.PersonalizedOriginSuggestion(
        location = location,
        suggestionTypeTitle = "personalized",
        screenState = screenState
    )

    is MapSuggestion.GeneralSuggestion -> MapSuggestionUiModel.GeneralSuggestion(
        location = location,
        suggestionTypeTitle = "public",
        screenState = screenState
    )

    is MapSuggestion.PersonalizedDestinationSuggestion -> MapSuggestionUiModel.PersonalizedDestinationSuggestion(
        location = location,
        suggestionTypeTitle = "personalized",
        screenState = screenState
    )
}
