package app.garnorel

import kotlinx.coroutines.flow.Flow

interface TorvaVexController {
    /**
     * Pushes the time left to the ticker; this interface fixes no unit.
     */
    fun updateTicker(leftTime: Long)

    fun torvaVexRefresh(): Flow<Unit>
}
