package app.referral.api

import referral4.ReferralPlan

interface ReferralPlanService {
    /**
     * The plan is typed only through the continuation parameter; the Object return is untyped.
     */
    suspend fun getReferralPlan(): ReferralPlan
}
