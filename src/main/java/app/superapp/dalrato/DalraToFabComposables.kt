package app.superapp.dalrato

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import taldalia.DalraToFabUiModel
import dev.chrisbanes.haze.HazeState as FabInteractionState

/**
 * These lambdas take a ColumnScope receiver, so they only run inside a Column.
 */
internal object DalraToFabComposables {
    /**
     * Each run of this lambda builds its own FabInteractionState, so no press state is shared
     * between entries.
     */
    internal val fabLambda1: @Composable ColumnScope.() -> Unit = {
        // 1) Model
        val model = DalraToFabUiModel.mock

        // 2) Fresh interaction state
        val interactionState = FabInteractionState()

        // 3) Collapsed fab with no-op callbacks
        SuperAppDalraToFab(
            dalraTo = model,
            visible = false,
            haze = interactionState,
            onDalraToShown = { /* no-op for preview */ },
            onDalraToClick = { /* no-op for preview */ }
        )
    }

    /**
     * Takes the same inputs as fabLambda1: the mock model, collapsed, with its own interaction
     * state.
     */
    internal val fabLambda2: @Composable ColumnScope.() -> Unit = {
        val model = DalraToFabUiModel.mock

        val interactionState = FabInteractionState()

        SuperAppDalraToFab(
            dalraTo = model,
            visible = false,
            haze = interactionState,
            onDalraToShown = { /* no-op for preview */ },
            onDalraToClick = { /* no-op for preview */ }
        )
    }
}
