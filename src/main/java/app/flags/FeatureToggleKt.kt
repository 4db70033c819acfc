package app.flags

/**
 * Checks if all specified feature flags are enabled.
 *
 * Evaluates each FeatureFlag in the vararg array using its isEnabled()
 * method. Returns true only if ALL flags are enabled.
 *
 * Logical behavior:
 * - isFeatureEnabled(flagA) -> returns flagA.isEnabled()
 * - isFeatureEnabled(flagA, flagB) -> returns flagA.isEnabled() && flagB.isEnabled()
 * - isFeatureEnabled() -> returns true (no flags means all are enabled)
 *
 * @param featureToggle Vararg of FeatureFlag instances to check (0 or more)
 * @return true if ALL flags are enabled, false if ANY is disabled
 */
fun isFeatureEnabled(vararg featureToggle: FeatureFlag) = featureToggle.all { it.isEnabled() }
