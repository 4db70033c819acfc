package app.tile

import androidx.compose.runtime.Immutable
import app.badge.Badge
import kotlinx.collections.immutable.ImmutableList
import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * Represents the UI model for a grid component within a Super App service.
 *
 * @property serviceType The type of the service.
 * @property title The title of the service.
 * @property description The description of the service.
 * @property image The image of the service.
 * @property status The status of the service.
 * @property isCoreService Indicates whether the service is a core service.
 * @property rotationEnabled Specifies if the image rotation is enabled.
 * @property badge The optional badge associated with the service.
 * @property callToActionLink The optional call-to-action link.
 * @property serviceKey The key of the service.
 * @property imagePreviewType The optional image preview type of the service.
 * @property rows The list of ServiceGridRowUiModel objects representing the rows in the grid component.
 */
@Immutable
data class GridComponentUiModel(
  override val serviceType: AppServiceType,
  override val title: String,
  override val description: String,
  override val image: String,
  override val status: SuperAppService.ServiceStatus,
  override val isCoreService: Boolean,
  override val rotationEnabled: Boolean,
  override val badge: Badge?,
  override val callToActionLink: String?,
  override val serviceKey: String,
  override val imagePreviewType: ImagePreviewType? = null,
  val rows: ImmutableList<ServiceGridRowUiModel>
) : SuperAppService
