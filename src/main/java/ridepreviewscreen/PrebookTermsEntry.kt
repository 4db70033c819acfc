/*
 * Shows the prebook terms-and-conditions screen, and on agreement sends the navigator to the
 * ride-history menu screen with the arguments null, false and true.
 */
package ridepreviewscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigator.SollafenNavigator
import app.jalveZa.PrebookTermsAndConditionsComposable
import taxi.tap30.passenger.domain.util.SollafenScreen

internal class PrebookTermsEntry(
    private val sollafenNavigator: SollafenNavigator
) {

    @Composable
    operator fun invoke() {
        // Keyed on the navigator, so recompositions reuse one callback instance until the
        // navigator itself changes.
        val onAgree = remember(sollafenNavigator) {
            {
                sollafenNavigator.navigateToScreen(
                    SollafenScreen.Menu.RideHistory(null, false, true)
                )
            }
        }
        PrebookTermsAndConditionsComposable(onAgree)
    }
}
