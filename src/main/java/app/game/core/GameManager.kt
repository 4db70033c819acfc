package app.game.core

import game.engine.GameContext
import game.usecase.UseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

/** Runs every use case's onStart while a game runs; on game over stops them and calls onGameOver. */
class GameManager(assets: GameContext, useCases: List<UseCase>) {
    init {
        assets.coroutineScope.launch {
            var running: Job? = null
            assets.gameController.gameFlow.collect { started ->
                running?.cancelAndJoin()
                running = null
                if (started) {
                    running = launch { useCases.forEach { launch { it.onStart() } } }
                } else {
                    useCases.forEach { it.onGameOver() }
                }
            }
        }
    }
}
