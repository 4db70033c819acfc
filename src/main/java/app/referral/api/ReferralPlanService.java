/*
 * Fetches a ReferralPlan through a suspend-style call that resumes via its Continuation.
 */
package app.referral.api;

import kotlin.coroutines.Continuation;

import referral4.ReferralPlan;

public interface ReferralPlanService {
   Object getReferralPlan(Continuation<? super ReferralPlan> continuation);
}
