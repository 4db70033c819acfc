/*
 * Passes a millisecond interval, which may be null, straight to the store's
 * updateSystemFetchingIntervalByMilliSecond.
 */
package app.usecase2

import app.location8.RemoteConfigStore

class UpdateSystemFetchingIntervalByMilliSecondUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(milliSecond: Long?): Unit = repository.updateSystemFetchingIntervalByMilliSecond(milliSecond)
}
