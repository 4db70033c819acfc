package navigation2

import taxi.tap30.passenger.domain.util.deeplink.PriceLockScreenNto

/** Arguments of the price lock screen. */
data class PriceLockArgs(
    val data: PriceLockScreenNto,
) {
    companion object
}
