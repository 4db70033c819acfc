package bus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Passes requests from any sender to the current observers; a request sent while nobody observes
 * is dropped (a shared flow buffers only for its subscribers).
 */
open class RequestBus<T> {
    private val requests = MutableSharedFlow<T>(replay = 0, extraBufferCapacity = 16)

    fun send(request: T) {
        requests.tryEmit(request)
    }

    fun observe(): SharedFlow<T> = requests.asSharedFlow()
}
