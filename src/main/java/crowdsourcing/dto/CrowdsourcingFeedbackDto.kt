/*
 * Serializable feedback payload tying two location-time records to route geometry, a type string,
 * and an optional footprint and navigation request id.
 */
package crowdsourcing.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.crowdsourcing.data.api.model.CrowdsourcingFeedbackDto")
data class CrowdsourcingFeedbackDto(
  val engagementLocationTime: CrowdsourcingLocationTimeDto,
  val submitLocationTime: CrowdsourcingLocationTimeDto,
  val geometry: String,
  val type: String,
  val footprint: String?,
  val navigationRequestId: String?
) {
  companion object {
    /**
     * Sample built on the location-time sample; its optional fields hold empty strings rather than
     * null, so they are serialized as present.
     */
    val mock = CrowdsourcingFeedbackDto(
      engagementLocationTime = CrowdsourcingLocationTimeDto.mock,
      submitLocationTime = CrowdsourcingLocationTimeDto.mock,
      geometry = "",
      type = "",
      footprint = "",
      navigationRequestId = ""
    )
  }
}
