package app.architecture

import androidx.lifecycle.LiveData

/**
 * Anything that publishes one state through LiveData and can tell its current state at once.
 */
interface LiveStateViewModel<STATE : Any> {
    fun stateLiveData(): LiveData<STATE>

    fun currentState(): STATE
}
