package superapp.ui.component

/**
 * Remembered by the first service row while startup waits for the tiles: records that the
 * tiles-visible marker was already sent, so later layout passes do not send it again.
 */
internal class TilesVisibleState {
    var isReported: Boolean = false
}
