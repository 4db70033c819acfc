package app.logger

/**
 * display discards every message, so nothing is printed at any level.
 */
class SilentLogger : Logger2(LogLevel2.NONE) {

    /**
     * Discards every log message
     */
    override fun display(level: LogLevel2, msg: String) {
        // no display
    }
}
