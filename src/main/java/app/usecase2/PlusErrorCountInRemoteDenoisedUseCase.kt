/*
 * Delegates to the store's plusErrorCountInRemoteDenoised and holds no state of its own.
 */
package app.usecase2

import app.location8.RemoteConfigStore

class PlusErrorCountInRemoteDenoisedUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(): Unit = repository.plusErrorCountInRemoteDenoised()
}
