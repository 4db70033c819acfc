/*
 * Data model for a service tile that implements SuperAppService, so every property overrides that
 * interface; only imagePreviewType is optional and defaults to null.
 */
package app.tile

import androidx.compose.runtime.Immutable
import app.badge.Badge
import taxi.tap30.passenger.domain.entity.AppServiceType

@Immutable
data class TileComponentUiModel(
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
) : SuperAppService
