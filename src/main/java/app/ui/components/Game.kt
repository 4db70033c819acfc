/*
 * Builds one GameViewModel from the game config, user preferences and a delta-time flow, then
 * hands its assets, game manager and the model itself to the content tree through composition
 * locals, and calls content with the assets as receiver.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import game.engine.GameContext
import app.game.core.GameManager
import app.game.time.rememberDeltaTimeFlow
import app.game.ui.rememberGameConfig
import app.game3.GameViewModel
import app.prefs.UserPrefDataStore

val LocalGameManager = staticCompositionLocalOf<GameManager> { TODO() }

val LocalAssets = staticCompositionLocalOf<GameContext> { TODO() }

val LocalGameViewModel = staticCompositionLocalOf<GameViewModel> { TODO() }

@Composable
fun Game(userPrefDataStore: UserPrefDataStore, content: @Composable GameContext.() -> Unit) {
    BoxWithConstraints {
        val gameViewModel = GameViewModel.rememberUIDI(
            rememberGameConfig(),
            userPrefDataStore,
            rememberDeltaTimeFlow()
        )

        CompositionLocalProvider(
            LocalAssets provides gameViewModel.assets,
            LocalGameManager provides gameViewModel.gameManager,
            LocalGameViewModel provides gameViewModel,
        ) {
            // Runs inside the provider, so content and its descendants see all three locals.
            content(gameViewModel.assets)
        }
    }
}
