package network

/**
 * Told by the connectivity broadcast that the internet status may have changed.
 */
interface NetworkStatusNotifier {
    fun notifyInternetStatusUpdate()
}
