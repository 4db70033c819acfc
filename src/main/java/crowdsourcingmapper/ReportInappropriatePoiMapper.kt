/*
 * Converts an inappropriate POI report into its request, passing the POI uid and description
 * through unchanged.
 */
package crowdsourcingmapper

import crowdsourcing.InappropriatePoiReport
import quatanix.v1.ReportInappropriatePoiRequest

fun InappropriatePoiReport.toReportInappropriatePoiRequest(): ReportInappropriatePoiRequest =
    ReportInappropriatePoiRequest(
        this.poiUid,
        this.description
    )
