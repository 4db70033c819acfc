package passenger.block

/**
 * Route for BNPL Home Screen
 *
 * @param seenOnBoarding Whether the user has seen the onboarding screen
 */
data class BNPLHomeScreenRoute(
    val seenOnBoarding: Boolean,
) {
    /**
     * Empty companion lets extension functions be declared on BNPLHomeScreenRoute.Companion.
     */
    companion object
}
