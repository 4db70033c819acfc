/*
 * Derives whether the socket should be connected from three sources: the user's auth status, the
 * app config and a boolean flag flow. Because combine waits for every source to emit once, no
 * status is produced until all three have emitted. The config's own value is ignored. A new
 * non-null config only makes the current decision be worked out again.
 */
package app.socket2

import app.service.BooleanFlowUseCase
import app.state3.AppConfigSource
import auth.status.UserDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import app.socket.GetSocketConnectionStatus
import taxi.tap30.core.usecase.UserStatus
import taxi.sollafen.socket.core.SocketConnectionStatus

internal class ObserveSocketConnectionStatus(
    private val userDataStore: UserDataStore,
    private val getNetworkFirstAppConfigUseCase: AppConfigSource,
    private val observeSeniorWebViewOpenUseCase: BooleanFlowUseCase
) : GetSocketConnectionStatus {

    override suspend fun execute(): Flow<SocketConnectionStatus> {

        // Null configs are filtered out, so the combined stream stays silent until a real config
        // is loaded.
        val onAppConfigChanged = getNetworkFirstAppConfigUseCase.execute().filterNotNull()

        return userDataStore
            .getUserAuthStatusStream()
            .combine(onAppConfigChanged) { userStatus, _ ->
                userStatus
            }
            .combine(observeSeniorWebViewOpenUseCase.execute()) { userStatus, openSeniorWebViewUseCase ->
                if (userStatus is UserStatus.IdentifiedStatus && !openSeniorWebViewUseCase) {
                    SocketConnectionStatus.Connect
                } else {
                    SocketConnectionStatus.Disconnect
                }
            }
            .distinctUntilChanged()
    }
}
