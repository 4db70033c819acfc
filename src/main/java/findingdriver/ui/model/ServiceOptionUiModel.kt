package findingdriver.ui.model

import app.preview3.RidePreviewServiceUIPrice

/**
 * UI model for a service option inside the service bottomsheet.
 *
 * @property title Human readable service title.
 * @property iconUrl Icon URL representing the service.
 * @property hasActiveRequest `true` if there is an active multi-request for this service.
 * @property priceUiModel Pricing model for the option.
 * @property key Service key.
 */
data class ServiceOptionUiModel(
    val title: String,
    val iconUrl: String,
    val hasActiveRequest: Boolean,
    val priceUiModel: RidePreviewServiceUIPrice,
    val key: String
)
