package app.logger

import java.io.PrintStream

class ConsoleLogger(level: LogLevel2 = LogLevel2.INFO) : Logger2(level) {

    /**
     * The stream is fixed from the constructor level; changing level later does not switch it.
     */
    private val stream: PrintStream = if (level >= LogLevel2.WARNING) System.err else System.out

    /**
     * Display log on console
     */
    override fun display(level: LogLevel2, msg: String) {
        stream.println("[$level] [Koin] $msg")
    }
}
