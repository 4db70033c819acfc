package ir.dorravo.internal.log

import android.util.Log

/**
 * The SDK's logger. A call names a tag and then, in any order, sub-tags and a message (strings), a
 * throwable, and data pairs; the last string is the message, the strings before it are sub-tags.
 */
object Mlog {
    private const val LOG_TAG = "Metrix"

    fun trace(tag: String, vararg args: Any?) = log(Log.VERBOSE, tag, args)

    fun debug(tag: String, vararg args: Any?) = log(Log.DEBUG, tag, args)

    fun info(tag: String, vararg args: Any?) = log(Log.INFO, tag, args)

    fun warn(tag: String, vararg args: Any?) = log(Log.WARN, tag, args)

    fun error(tag: String, vararg args: Any?) = log(Log.ERROR, tag, args)

    fun wtf(tag: String, vararg args: Any?) = log(Log.ASSERT, tag, args)

    private fun log(level: Int, tag: String, args: Array<out Any?>) {
        val strings = args.filterIsInstance<String>()
        val throwable = args.filterIsInstance<Throwable>().firstOrNull()
        val data = args.filterIsInstance<Pair<*, *>>()
        val tags = listOf(tag) + strings.dropLast(1)
        val text = buildString {
            append(tags.joinToString(", ", "[", "] "))
            append(strings.lastOrNull() ?: throwable?.message.orEmpty())
            if (data.isNotEmpty()) append(data.joinToString(", ", "  ") { "${it.first}=${it.second}" })
        }
        when {
            level == Log.ASSERT -> Log.wtf(LOG_TAG, text, throwable)
            throwable != null -> Log.println(level, LOG_TAG, text + '\n' + Log.getStackTraceString(throwable))
            else -> Log.println(level, LOG_TAG, text)
        }
    }
}
