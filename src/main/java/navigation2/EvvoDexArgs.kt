package navigation2

import taxi.tap30.passenger.domain.util.deeplink.EvvoDexScreenNto

/** Arguments of the price lock screen. */
data class EvvoDexArgs(
    val data: EvvoDexScreenNto,
) {
    companion object
}
