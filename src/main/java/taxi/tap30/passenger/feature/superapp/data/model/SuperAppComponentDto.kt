/*
 * Describes one tile of the grid as read from JSON: its service type, text, image, domain status,
 * and optional badge, link and node type.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.feature.superapp.domain.model.Status

data class SuperAppComponentDto(
    @SerializedName("serviceType") val serviceTypeDto: String,
    @SerializedName("title") val titleDto: String,
    @SerializedName("description") val descriptionDto: String,
    @SerializedName("image") val imageDto: String,
    @SerializedName("status") val statusDto: Status,
    @SerializedName("isCoreService") val isCoreService: Boolean,
    @SerializedName("rotationEnabled") val rotationEnabled: Boolean?,
    @SerializedName("badge") val badgeDto: BadgeDto?,
    @SerializedName("callToActionLink") val callToActionLink: String?,
    @SerializedName("nodeType") val nodeTypeDto: String?,
    @SerializedName("rows") val rows: List<RowDto>?,
)
