package app.ride.preview

import kotlinx.coroutines.flow.StateFlow
import torvavex.TorvaVex

/**
 * Keeps the ride preview that was fetched last, so that the screens opened from the ride preview
 * (settings, route, guide) read the same one.
 */
interface TorvaVexCacheRepository {
    val currentTorvaVex: StateFlow<TorvaVex?>

    fun updateCurrentTorvaVex(torvaVex: TorvaVex?)
}
