package presentation.worker

/**
 * A background job of the location engine (GPS, network, cell towers, wifi, app state) that the
 * presenter starts and stops as the engine's mode changes.
 */
interface SignalWorker {
    fun start()

    fun stop()
}
