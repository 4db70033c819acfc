/*
 * Opens a phone call for each number the view model emits, collecting inside LaunchOnce; when the
 * container is null, each number is dropped.
 */
package privacypolicy.component

import androidx.compose.runtime.Composable
import app.container.rememberApplicationContainer
import compose.extension.LaunchOnce
import d7.PrivacyPolicyViewModel

@Composable
fun HandleNavigateToPhoneCall(
    privacyPolicyViewModel: () -> PrivacyPolicyViewModel,
) {
    val platformBridge = rememberApplicationContainer()

    LaunchOnce {
        privacyPolicyViewModel().navigateToPhoneCallApp.collect { phoneNumber ->
            platformBridge?.openPhoneCall(phoneNumber)
        }
    }
}
