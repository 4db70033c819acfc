package logging.api

import app.model2.Message2
import app.model2.Tag

/**
 * Every level takes the same three parameters. tag and throwable default to null, so only message
 * is required. Because tag comes first, a call without a tag must pass message by name, since the
 * first positional argument binds to tag. Implementations inherit these defaults and cannot
 * override them.
 */
interface Logger2 {

    /**
     * Log a debug message
     *
     * @param tag Semantic identifier for log grouping
     * @param message Contextual information about the log event
     * @param throwable Optional exception to include stack trace
     */
    fun d(
        tag: Tag? = null,
        message: Message2,
        throwable: Throwable? = null
    )

    /**
     * Log an info message
     *
     * @param tag Semantic identifier for log grouping
     * @param message Contextual information about the log event
     * @param throwable Optional exception to include stack trace
     */
    fun i(
        tag: Tag? = null,
        message: Message2,
        throwable: Throwable? = null
    )

    /**
     * Log a warning message
     *
     * @param tag Semantic identifier for log grouping
     * @param message Contextual information about the log event
     * @param throwable Optional exception to include stack trace
     */
    fun w(
        tag: Tag? = null,
        message: Message2,
        throwable: Throwable? = null
    )

    /**
     * Log an error message
     *
     * @param tag Semantic identifier for log grouping
     * @param message Contextual information about the log event
     * @param throwable Optional exception to include stack trace
     */
    fun e(
        tag: Tag? = null,
        message: Message2,
        throwable: Throwable? = null
    )

    /**
     * Log a verbose message
     *
     * @param tag Semantic identifier for log grouping
     * @param message Contextual information about the log event
     * @param throwable Optional exception to include stack trace
     */
    fun v(
        tag: Tag? = null,
        message: Message2,
        throwable: Throwable? = null
    )
}
