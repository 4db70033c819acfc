package ir.dorravo.internal.log

/** The SDK logger's aggregated entry: the log items merged within one window, written once through [Mlog]. */
object MetrixLogger {
    class AggregatedLogItem(private val tag: String, val logs: List<Any?>) {
        private var text = ""
        private val data = mutableListOf<Pair<String, Any?>>()

        fun message(message: String) = apply { text = message }

        fun withData(key: String, value: Any?) = apply { data.add(key to value) }

        fun log() = Mlog.warn(tag, text, *data.toTypedArray())
    }
}
