/*
 * Builds the navigation names for payment screens as slash-separated strings. The base class
 * prefixes its constructor argument with "payment/". The nested sealed ExternalTaraRoute family
 * replaces that scheme with its own fixed prefix plus a per-screen suffix. Each screen is a
 * singleton object.
 */
package app.wallet.navigation

sealed class PaymentRoute(private val route: String) {
    /**
     * Example: a subclass constructed with "abc" that does not override this yields "payment/abc".
     */
    open fun navigationName() = "payment/$route"

    /**
     * Suffixes may contain slashes, so nested screens such as "payment/retry" share a leading
     * segment with their parent screen.
     */
    sealed class ExternalTaraRoute(private val suffix: String) : PaymentRoute("tara-wallet") {
        object OnboardingRoute : ExternalTaraRoute("onboarding")

        object ActivationRoute : ExternalTaraRoute("activation")

        object PaymentHomeRoute : ExternalTaraRoute("payment")

        object PaymentRetryRoute: ExternalTaraRoute("payment/retry")

        object SettingsRoute : ExternalTaraRoute("settings")

        /**
         * Example: PaymentRetryRoute gives "payment/external/tara/payment/retry"; the
         * "tara-wallet" base argument is never used here.
         */
        override fun navigationName() = "$routeName/$suffix"

        object SettingsDeactivationRoute : ExternalTaraRoute("settings/deactivation")

        object ActivationSuccessfulRoute : ExternalTaraRoute("activation/successful")

        object ActivationFailedRoute : ExternalTaraRoute("activation/failed")

        object PaymentSuccessfulRoute : ExternalTaraRoute("payment/successful")

        object PaymentFailedRoute : ExternalTaraRoute("payment/failed")

        object AccountSelectionRoute : ExternalTaraRoute("account-selection")

        companion object {
            const val routeName = "payment/external/tara"
        }
    }
}
