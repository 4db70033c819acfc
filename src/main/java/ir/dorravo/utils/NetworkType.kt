package ir.dorravo.utils

/** The device's current connection; [name] is the connection type sent in stamps. */
abstract class NetworkType(val name: String) {
    object Unknown : NetworkType("unknown")
    object NotConnected : NetworkType("none")
    object VPN : NetworkType("vpn")
    object Ethernet : NetworkType("ethernet")
    class Wifi(val bssid: String?) : NetworkType("wifi")
    class Mobile(
        val dataNetwork: String,
        val generation: String,
        val mnc: Int?,
        val mcc: Int?,
        val cid: Int?,
        val lac: Int?
    ) : NetworkType("mobile")
}
