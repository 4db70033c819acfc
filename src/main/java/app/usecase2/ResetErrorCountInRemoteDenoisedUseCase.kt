/*
 * Delegates to the store's resetErrorCountInRemoteDenoised and holds no state of its own.
 */
package app.usecase2

import app.location8.RemoteConfigStore

class ResetErrorCountInRemoteDenoisedUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(): Unit = repository.resetErrorCountInRemoteDenoised()
}
