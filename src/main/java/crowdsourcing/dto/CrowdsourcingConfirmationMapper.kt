/*
 * Turns a domain confirmation into its wire form, mapping id to reportId and reducing type to its
 * id.
 */
package crowdsourcing.dto

import crowdsourcing.CrowdsourcingConfirmation

fun CrowdsourcingConfirmation.toCrowdsourcingConfirmationDto() = CrowdsourcingConfirmationDto(
  reportId = id,
  confirmed = confirmed,
  type = type.id,
  userResponse = userResponse,
)
