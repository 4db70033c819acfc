package passenger.block

import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState

/**
 * Route for Direct Debit Registration Screen
 *
 * @param screenState The state of the registration screen
 */
data class DirectDebitRegistrationScreenRoute(val screenState: DirectDebitRegistrationScreenState) {
    /**
     * Empty companion lets extension functions be declared on
     * DirectDebitRegistrationScreenRoute.Companion.
     */
    companion object
}
