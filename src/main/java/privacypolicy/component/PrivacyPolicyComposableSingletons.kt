/*
 * Holds one full-width privacy policy header lambda, created once, with an empty callback.
 */
package privacypolicy.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object PrivacyPolicyComposableSingletons {
    val privacyPolicyHeaderLambda: @Composable (() -> Unit) = {
        PrivacyPolicyHeader(Modifier.fillMaxWidth()) {}
    }
}
