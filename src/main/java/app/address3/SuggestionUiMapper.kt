package app.address3

import app.mapselector.MapSuggestion
import app.address3.MapSuggestion as MapSuggestionUiModel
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
    is MapSuggestion.Home -> MapSuggestionUiModel.Home(
        location = location,
        eventTag = "favorite",
        screenState = screenState
    )

    is MapSuggestion.Work -> MapSuggestionUiModel.Work(
        location = location,
        eventTag = "favorite",
        screenState = screenState
    )

    is MapSuggestion.Favorite -> MapSuggestionUiModel.Favorite(
        location = location,
        eventTag = "favorite",
        screenState = screenState
    )

    is MapSuggestion.Recent -> MapSuggestionUiModel.Recent(
        location = location,
        eventTag = "recent",
        screenState = screenState
    )

    is MapSuggestion.PersonalizedOriginSuggestion -> MapSuggestionUiModel.PersonalizedOriginSuggestion(
        location = location,
        eventTag = "personalized",
        screenState = screenState
    )

    is MapSuggestion.GeneralSuggestion -> MapSuggestionUiModel.GeneralSuggestion(
        location = location,
        eventTag = "public",
        screenState = screenState
    )

    is MapSuggestion.PersonalizedDestinationSuggestion -> MapSuggestionUiModel.PersonalizedDestinationSuggestion(
        location = location,
        eventTag = "personalized",
        screenState = screenState
    )
}
