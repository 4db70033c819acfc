/*
 * Renders a tap-controlled game screen in Compose, taking its state from the scope that Game opens
 * over the user data store. Flows for progress, running state, car, shield, score and blocks are
 * collected as Compose state and drawn by layers stacked in one clickable container, with the
 * game-over screen outside it. Start and stop of play are passed up through onGameChanged.
 */
package app.game3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import components.Background
import app.ui.components.Blocks
import app.game2.Car
import app.ui.components.CarShield
import app.ui.components.FingerGuide
import app.ui.components.Game
import app.ui.components.GameContainer
import app.ui.components.GameOverScreen
import app.ui.components.JetParticle
import app.ui.components.LocalGameViewModel
import components.ScoreCelebration
import app.ui.components.Scores
import app.game2.Shield
import datastore.rememberSharedPrefGameUserDataStore
import kotlinx.coroutines.delay
import app.prefs.UserPrefDataStore

@Composable
fun FlappyCar(
    modifier: Modifier = Modifier,
    userDataStore: UserPrefDataStore = rememberSharedPrefGameUserDataStore(),
    onGameChanged: (Boolean) -> Unit,
) {
    BoxWithConstraints(modifier.fillMaxSize()) {
        // Layout is pinned to left-to-right so aligned game elements are not mirrored when the
        // device uses a right-to-left locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Game(userDataStore) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // These initial values apply until the flows emit: zero progress, and a game
                    // that is neither running nor yet played.
                    val progress = game.gameProgressInPixels.collectAsState(0.0)
                    val isRunning = gameController.gameFlow.collectAsState(false)
                    val hasPlayed = gameController.hasPlayed.collectAsState(false)
                    val gameViewModel = LocalGameViewModel.current

                    // Kept across recompositions and handed to Scores; it turns true as soon as a
                    // game runs but returns to false only once the delayed stop report has fired.
                    val wasRunning = remember { mutableStateOf(false) }
                    // A stopped game is reported only after a five second delay
                    LaunchedEffect(isRunning.value) {
                        // The effect restarts whenever the running flag changes, which cancels a
                        // pending delay, so a game restarted within five seconds never sends
                        // onGameChanged(false) or resets wasRunning.
                        if (isRunning.value) {
                            onGameChanged(true)
                            wasRunning.value = true
                        } else {
                            delay(5_000)
                            onGameChanged(false)
                            wasRunning.value = false
                        }
                    }

                    // Remembered so the container keeps one source across recompositions; with
                    // indication null a tap shows no ripple, and each tap on the container goes to
                    // the view model's click.
                    val interactionSource = remember { MutableInteractionSource() }

                    GameContainer(
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = gameViewModel::click
                        )
                    ) {
                        // The right-hand shield still refers to the scope's property, because the
                        // local of the same name exists only after this line.
                        val car = player.car.collectAsState()
                        val shield = shield.shield.collectAsState()

                        // Children placed later are drawn above earlier ones, so the background
                        // comes first and the finger guide last.
                        Background(this@Game, progress)

                        val score = score.score.collectAsState()
                        ScoreCelebration(
                            score,
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(top = 40.dp)
                        )

                        JetParticle(this@Game)

                        Car(car, carSize)

                        Shield(shield)
                        CarShield(car, carSize)

                        Blocks(this@Game, blocks.blocks.collectAsState())

                        Scores(
                            this@Game,
                            wasRunning,
                            Modifier
                                .align(Alignment.BottomCenter)
                                .padding(16.dp)
                        )

                        FingerGuide(isRunning, hasPlayed)
                    }
                    // Placed after the container, so it is drawn above the play area and outside
                    // its click handler.
                    GameOverScreen(this@Game)
                }
            }
        }
    }
}
