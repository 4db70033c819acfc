package app.tile

import androidx.compose.runtime.Immutable
import app.badge.Badge
import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * A service shown on the super-app home. Kotlin form of SuperAppService.java, whose getters Kotlin
 * implementations cannot override as properties.
 */
@Immutable
interface SuperAppService {
    val serviceKey: String
    val title: String
    val description: String
    val callToActionLink: String?
    val serviceType: AppServiceType
    val status: ServiceStatus
    val badge: Badge?
    val image: String
    val imagePreviewType: ImagePreviewType?
    val isCoreService: Boolean
    val rotationEnabled: Boolean

    @Immutable
    enum class ServiceStatus {
        Active,
        Inactive,
        Promoted,
    }
}
