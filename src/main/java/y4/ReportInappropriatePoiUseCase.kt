/*
 * Suspends while the repository reports an inappropriate poi, returning the repository's Result
 * unchanged to the caller.
 */
package y4

import crowdsourcing.InappropriatePoiReport
import crowdsourcing.CrowdsourcingRepository

open class ReportInappropriatePoiUseCase(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    open suspend fun execute(report: InappropriatePoiReport): Result<Unit> = crowdsourcingRepository.reportInappropriatePoi(report)
}
