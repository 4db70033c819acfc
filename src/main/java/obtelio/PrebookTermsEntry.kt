package obtelio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.SollafenNavigator
import torvavex.prebook.PrebookTermsAndConditionsComposable
import taxi.tap30.passenger.domain.util.SollafenScreen

internal class PrebookTermsEntry(
    private val sollafenNavigator: SollafenNavigator
) {

    @Composable
    operator fun invoke() {
        // Keyed on the navigator so recompositions reuse one callback; agreeing leaves for the
        // ride history screen.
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
