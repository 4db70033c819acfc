package app.referral.api;

import coroutines.f;

import referral4.ReferralPlan;

public interface ReferralPlanService {
   /**
    * The plan is typed only through the continuation parameter; the Object return is untyped.
    */
   Object getReferralPlan(f<? super ReferralPlan> continuation);
}
