package app.socket2

/**
 * Write side of the connectivity status; the socket client calls it as pings arrive or time out.
 */
interface SetNetworkConnectivityStatusUseCase {
    fun execute(status: NetworkConnectivityStatus)
}
