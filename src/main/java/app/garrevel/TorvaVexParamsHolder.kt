package app.garrevel

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.TorvaVexRequestData

/**
 * Kotlin form of TorvaVexParamsHolder.java (same members): holds the parameters of the current
 * ride preview request.
 */
interface TorvaVexParamsHolder {
    fun getTorvaVexParams(): Flow<TorvaVexRequestData>

    fun setTorvaVexParams(torvaVexRequestData: TorvaVexRequestData)
}
