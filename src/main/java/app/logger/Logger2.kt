/*
 * Passes a message to the subclass's display only when its level is at or above the mutable
 * threshold level. The shorthand methods just fix that level.
 */
package app.logger

abstract class Logger2(var level: LogLevel2 = LogLevel2.INFO) {

    /**
     * display log message
     */
    abstract fun display(level: LogLevel2, msg: String)

    /**
     * log msg under level
     */
    fun log(lvl: LogLevel2, msg: String) {
        if (level <= lvl) display(lvl, msg)
    }

    /**
     * log msg under level
     */
    inline fun log(lvl: LogLevel2, msg: () -> String) {
        // The lambda runs only after the check passes, so the message is not built when filtered.
        if (level <= lvl) display(lvl, msg())
    }

    fun debug(msg: String) = log(LogLevel2.DEBUG, msg)

    fun info(msg: String) = log(LogLevel2.INFO, msg)

    fun error(msg: String) = log(LogLevel2.ERROR, msg)

    fun warn(msg: String) = log(LogLevel2.WARNING, msg)

    fun isAt(lvl: LogLevel2) = level <= lvl
}
