package app.config4

/**
 * A channel that can be started and stopped, such as the one that sends the user's location
 * while a safety request is active.
 */
interface ChannelConfig {
    /**
     * Starts the channel; does nothing while it is already running.
     */
    fun startIfNotRunning()

    fun stop()
}
