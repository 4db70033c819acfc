/*
 * Hides the official price icon for delivery requests and shows it for every other request,
 * depending on the boolean passed to each call.
 */
package taxi.tap30.passenger.ui.controller

import databinding.FindingDriverBinding
import core.ui.extension.gone
import core.ui.extension.visible

class DeliveryPriceIconToggle(
    private val binding: FindingDriverBinding,
) {
    operator fun invoke(isDelivery: Boolean) {
        if (isDelivery) binding.officialPriceIcon.gone() else binding.officialPriceIcon.visible()
    }
}
