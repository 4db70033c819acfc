/*
 * Route value holding CancellationArgs, with an empty companion object that extensions can attach
 * to.
 */
package app.navigation.routes3

import taxi.tap30.passenger.domain.util.deeplink.CancellationArgs

data class CancellationNoticeScreenRoute(val cancellationArgs: CancellationArgs) {
    companion object
}
