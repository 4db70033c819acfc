package passenger.block

import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode

/**
 * Route for Direct Debit Hub Screen
 *
 * @param filterMode The filter mode for displaying direct debits
 */
data class DirectDebitHubScreenRoute(val filterMode: DirectDebitFilterMode) {
    /**
     * Empty companion lets extension functions be declared on DirectDebitHubScreenRoute.Companion.
     */
    companion object
}
