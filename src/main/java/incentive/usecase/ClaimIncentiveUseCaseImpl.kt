/*
 * Passes the given, possibly null, reference id straight to the repository's incentive claim.
 */
package incentive.usecase

import command.TaskRunner
import incentive.repository.IncentiveRepository

class ClaimIncentiveUseCaseImpl(val incentiveRepository: IncentiveRepository) : TaskRunner {
    override suspend fun execute(refId: String?){
        incentiveRepository.claimIncentive(refId)
    }
}
