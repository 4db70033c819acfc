package taxi.tap30.passenger.data.featuretoggle

/**
 * Returns true if all passed [FeatureToggle]s are enabled.
 *
 * @param featureToggle The features to check.
 * @return True if all passed features are enabled.
 */
fun isFeatureEnabled(vararg featureToggle: FeatureToggle): Boolean {
    // With no arguments all() is vacuously true, so this returns true.
    return featureToggle.all { it.enabled }
}
