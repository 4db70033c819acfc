package app.game.control

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Running state of one game: gameFlow emits true on start and false on game over. */
class GameController {
    // No initial value, so screens see nothing until the first start.
    private val running = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val gameFlow: Flow<Boolean> = running

    private val played = MutableStateFlow(false)
    val hasPlayed: StateFlow<Boolean> = played

    @Volatile
    var isStarted = false
        private set

    fun start() {
        isStarted = true
        played.value = true
        running.tryEmit(true)
    }

    fun gameOver() {
        if (!isStarted) return
        isStarted = false
        running.tryEmit(false)
    }
}
