package livedata

import androidx.lifecycle.MutableLiveData

/**
 * Live data that carries one-off events, such as a result handed from one screen to another. The
 * holder clears the value once an event is handled, so observers that start later do not see it.
 */
open class EventLiveData<T> : MutableLiveData<T>()
