package app.thread

/**
 * Creates a new thread.
 *
 * @param start If `true`, automatically starts the thread after construction.
 * @param isDaemon Sets the boolean value that indicates whether the thread is a daemon thread.
 * @param contextClassLoader Sets the context [ClassLoader] for the thread.
 * @param name The custom name to be set for the thread. If not specified, the default JVM-provided
 * name is used (of the form `Thread-<index>`).
 * @param priority The custom priority of the thread. If not specified, priority of the thread is
 * inherited from the thread that created it.
 * @param block The code of the thread.
 *
 * @return A reference to the created thread. The returned thread is not a coroutine.
 */
public fun thread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    if (isDaemon)
        thread.isDaemon = true
    // Only positive values are applied, so the default of -1 keeps the inherited priority; values
    // above the maximum priority make the setter throw.
    if (priority > 0)
        thread.priority = priority
    if (name != null)
        thread.name = name
    if (contextClassLoader != null)
        thread.contextClassLoader = contextClassLoader
    // All properties are set before starting, because a thread's daemon flag cannot be changed
    // once it has started.
    if (start)
        thread.start()
    return thread
}
