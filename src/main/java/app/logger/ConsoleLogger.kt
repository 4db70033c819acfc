/*
 * Prints each message prefixed with its level and "[Koin]", sending levels at or above WARNING to
 * stderr.
 */
package app.logger

class ConsoleLogger(level: LogLevel2 = LogLevel2.INFO) : Logger2(level) {

    /**
     * Display log on console
     */
    override fun display(level: LogLevel2, msg: String) {
        (if (level >= LogLevel2.WARNING) System.err else System.out).println("[$level] [Koin] $msg")
    }
}
