/*
 * Fetches the referral plan through ReferralApi2 and maps its response to a ReferralPlan.
 */
package app.referral.api

import feature.referral.api.ReferralApi2
import referral.mapper.toReferralPlan
import referral4.ReferralPlan

class ReferralRepositoryImpl(private val api: ReferralApi2) : ReferralPlanService {

    override suspend fun getReferralPlan(): ReferralPlan {
        return api.getReferralPlan().toReferralPlan()
    }
}
