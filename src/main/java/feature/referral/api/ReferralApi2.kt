package feature.referral.api

import feature.referral.api.dto.ReferralPlanDto
import retrofit2.http.GET

/**
 * The passenger referral plan (titles, share message, rules and rewards).
 */
interface ReferralApi2 {
    @GET("v2.1/referral/plan")
    suspend fun getReferralPlan(): ReferralPlanDto
}
