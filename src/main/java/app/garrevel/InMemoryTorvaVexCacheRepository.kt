package app.garrevel

import app.ride.preview.TorvaVexCacheRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.TorvaVexRequestData
import torvavex.TorvaVex

/**
 * Holds, in memory, the last fetched ride preview and the parameters of the ride preview request;
 * both are null until first set. One instance is shared so that every reader sees the same values.
 */
class InMemoryTorvaVexCacheRepository : TorvaVexCacheRepository, TorvaVexParamsHolder {

    private val currentTorvaVexFlow = MutableStateFlow<TorvaVex?>(null)

    private val torvaVexParamsFlow = MutableStateFlow<TorvaVexRequestData?>(null)

    override val currentTorvaVex: StateFlow<TorvaVex?> = currentTorvaVexFlow.asStateFlow()

    /** The current request parameters; null until the first request is made. */
    val torvaVexParams: StateFlow<TorvaVexRequestData?> = torvaVexParamsFlow.asStateFlow()

    override fun updateCurrentTorvaVex(torvaVex: TorvaVex?) {
        currentTorvaVexFlow.value = torvaVex
    }

    /** Emits only once parameters have been set. */
    override fun getTorvaVexParams(): Flow<TorvaVexRequestData> = torvaVexParamsFlow.filterNotNull()

    override fun setTorvaVexParams(torvaVexRequestData: TorvaVexRequestData) {
        torvaVexParamsFlow.value = torvaVexRequestData
    }
}
