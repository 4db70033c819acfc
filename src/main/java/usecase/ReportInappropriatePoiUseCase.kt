/*
 * Forwards an inappropriate POI report to the crowdsourcing repository and returns its Result
 * unchanged for the caller to inspect.
 */
package usecase

import crowdsourcing.InappropriatePoiReport
import crowdsourcing.CrowdsourcingRepository

open class ReportInappropriatePoiUseCase(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    open suspend fun execute(report: InappropriatePoiReport): Result<Unit> = crowdsourcingRepository.reportInappropriatePoi(report = report)
}
