package app.socket2

/**
 * Whether the socket still hears the server's pings in time.
 */
enum class NetworkConnectivityStatus {
    Connected,
    Disconnected,
}
