@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.designInfoProvider

// The design info property is published only for the library's inline layout code.
internal class ApplyDesignInfoSemantics(
    private val provider: DesignInfoProvider
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The file-level suppression is what lets this assignment compile; the same provider is
        // set on every semantics pass.
        semantics.designInfoProvider = provider
    }
}
