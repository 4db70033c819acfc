/*
 * Serializable record of a user's answer to a crowdsourced report; its SerialName fixes the
 * serialized type name whatever this class's package is.
 */
package crowdsourcing.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.crowdsourcing.data.api.model.CrowdsourcingConfirmationDto")
data class CrowdsourcingConfirmationDto(
  val reportId: String,
  val confirmed: Boolean,
  val type: String,
  val userResponse: String?
) {
  companion object {
    /**
     * Sample instance with empty ids, confirmed set to true and no response.
     */
    val mock = CrowdsourcingConfirmationDto(
      reportId = "",
      confirmed = true,
      type = "",
      userResponse = null
    )
  }
}
