package app.superapp.ridesuggestion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import taldalia.RideSuggestionFabUiModel
import dev.chrisbanes.haze.HazeState as FabInteractionState

/**
 * These lambdas take a ColumnScope receiver, so they only run inside a Column.
 */
internal object RideSuggestionFabComposables {
    /**
     * Each run of this lambda builds its own FabInteractionState, so no press state is shared
     * between entries.
     */
    internal val fabLambda1: @Composable ColumnScope.() -> Unit = {
        // 1) Model
        val model = RideSuggestionFabUiModel.mock

        // 2) Fresh interaction state
        val interactionState = FabInteractionState()

        // 3) Collapsed fab with no-op callbacks
        SuperAppRideSuggestionFab(
            dalraTo = model,
            visible = false,
            haze = interactionState,
            onRideSuggestionShown = { /* no-op for preview */ },
            onRideSuggestionClick = { /* no-op for preview */ }
        )
    }

    /**
     * Takes the same inputs as fabLambda1: the mock model, collapsed, with its own interaction
     * state.
     */
    internal val fabLambda2: @Composable ColumnScope.() -> Unit = {
        val model = RideSuggestionFabUiModel.mock

        val interactionState = FabInteractionState()

        SuperAppRideSuggestionFab(
            dalraTo = model,
            visible = false,
            haze = interactionState,
            onRideSuggestionShown = { /* no-op for preview */ },
            onRideSuggestionClick = { /* no-op for preview */ }
        )
    }
}
