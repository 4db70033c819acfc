package app.notification

/**
 * Receives each new value of T as it arrives, e.g. from a push.
 */
interface UpdateListener<T> {
    fun newUpdate(data: T)
}
