package superapp.ui.component

import app.tile.SuperAppService
import app.tile.TileComponentUiModel
import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * A blank active service for the tile previews: no key, texts, image, badge or link.
 */
fun emptySuperAppService(): SuperAppService = TileComponentUiModel(
    serviceType = AppServiceType.Tile.Others,
    title = "",
    description = "",
    image = "",
    status = SuperAppService.ServiceStatus.Active,
    isCoreService = false,
    rotationEnabled = false,
    badge = null,
    callToActionLink = null,
    serviceKey = "",
)
