package ir.dorravo.referrer.cafebazaar

/**
 * Connects to Cafebazaar and notifies the listener if connecting fails.
 */
internal class ConnectOrFailAction(private val client: CafebazaarConnection) : () -> Unit {
    override fun invoke() {
        // Connect and notify the listener that no referrer is available upon failure
        if (!client.connect())
            client.listener?.onReferrerUnavailable()
    }
}
