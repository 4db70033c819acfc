package app.location.tracker

import app.location10.UserLocationListener
import dispatchers.DispatcherProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * A source of user locations that reports each fix to its registered listeners. Work runs in
 * [trackerScope] on the io dispatcher; a failing job does not cancel the others.
 */
abstract class LocationTracker(coroutineDispatcherProvider: DispatcherProvider) {
    protected val trackerScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + coroutineDispatcherProvider.ioDispatcher())

    protected val onUserLocationChangeListeners = CopyOnWriteArrayList<UserLocationListener>()

    fun addOnUserLocationChange(onUserLocationChange: UserLocationListener) {
        onUserLocationChangeListeners.addIfAbsent(onUserLocationChange)
    }

    fun removeOnUserLocationChange(onUserLocationChange: UserLocationListener) {
        onUserLocationChangeListeners.remove(onUserLocationChange)
    }

    abstract fun stop()
}
