/*
 * Builds the wire form of a feedback item: both location-time values are converted first, then the
 * remaining fields are copied under new names.
 */
package crowdsourcing.dto

import crowdsourcing.CrowdsourcingFeedback

fun CrowdsourcingFeedback.toCrowdsourcingFeedbackDto(): CrowdsourcingFeedbackDto {
  // Both points go through the same converter, so they share one format.
  val engagementLocationTimeDto = engagementLocationTime.toCrowdsourcingItemLocationTimeDto()
  val submitLocationTimeDto = submitLocationTime.toCrowdsourcingItemLocationTimeDto()

  // The feedback's id fills the DTO's type field.
  return CrowdsourcingFeedbackDto(
      engagementLocationTime = engagementLocationTimeDto,
      submitLocationTime = submitLocationTimeDto,
      geometry = routeGeometry,
      type = id,
      footprint = footprint,
      navigationRequestId = routeRequestId
  )
}
