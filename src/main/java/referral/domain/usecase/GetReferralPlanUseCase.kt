/*
 * Fetches the referral plan by delegating to the plan service.
 */
package referral.domain.usecase

import app.referral.api.ReferralPlanService

class GetReferralPlanUseCase(
    private val repository: ReferralPlanService,
) {
    suspend fun execute() = repository.getReferralPlan()
}
