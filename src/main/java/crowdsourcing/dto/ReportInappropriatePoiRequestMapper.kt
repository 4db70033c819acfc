/*
 * Copies the report's uid and description into the request DTO.
 */
package crowdsourcing.dto

import crowdsourcing.InappropriatePoiReport

internal fun InappropriatePoiReport.toReportInappropriatePoiRequestDto() =
    ReportInappropriatePoiRequestDto(poiUid = poiUid, description = description)
