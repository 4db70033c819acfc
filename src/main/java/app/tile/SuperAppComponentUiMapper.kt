/*
 * Maps domain service cards to UI models. Grid cards become GridComponentUiModel, with their
 * nested rows mapped through the row mapper, which calls back into this mapper for each row's
 * cards. Tile cards become TileComponentUiModel. Domain Status becomes the UI ServiceStatus, and
 * shared fields are copied unchanged.
 */
package app.tile

import app.superservice.GridComponent
import app.superservice.SuperServiceCard
import app.superservice.TileComponent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import taxi.tap30.passenger.feature.superapp.domain.model.Status

fun SuperServiceCard.toSuperAppComponentUiModel(): SuperAppService {
  // Only GridComponent and TileComponent are handled, and any other card throws
  // IllegalArgumentException. No imagePreviewType is passed for grids, so it stays at its default
  // of null.
  return when (this) {
    is GridComponent -> GridComponentUiModel(
      serviceType = serviceType,
      title = title,
      description = description,
      image = image,
      status = status.toUiModel(),
      isCoreService = isCoreService,
      rotationEnabled = rotationEnabled,
      badge = badge,
      callToActionLink = callToActionLink,
      serviceKey = serviceKey,
      rows = rows.toServiceGridRowUiModelImmutableList()
    )
    is TileComponent -> TileComponentUiModel(
      serviceType = serviceType,
      title = title,
      description = description,
      image = image,
      status = status.toUiModel(),
      isCoreService = isCoreService,
      rotationEnabled = rotationEnabled,
      badge = badge,
      callToActionLink = callToActionLink,
      serviceKey = serviceKey
    )
    else -> throw IllegalArgumentException("Unknown super service card: $this")
  }
}

/**
 * One unsupported card throws and aborts the mapping of the whole list.
 */
fun List<SuperServiceCard>.toSuperAppComponentUiModelImmutableList(): ImmutableList<SuperAppService> =
  map(SuperServiceCard::toSuperAppComponentUiModel).toImmutableList()

/**
 * There is no else branch, so adding a Status value breaks compilation until it is mapped here.
 */
fun Status.toUiModel(): SuperAppService.ServiceStatus = when (this) {
  Status.Promoted -> SuperAppService.ServiceStatus.Promoted
  Status.Active -> SuperAppService.ServiceStatus.Active
  Status.Inactive -> SuperAppService.ServiceStatus.Inactive
}
