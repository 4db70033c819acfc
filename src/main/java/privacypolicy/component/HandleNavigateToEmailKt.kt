package privacypolicy.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.container.rememberApplicationContainer
import compose.extension.LaunchOnce
import app.resources.compose.stringResource
import app.bellaza.icons.BellazaStrings as AppStrings
import app.ui.toast.LocalToast
import d7.PrivacyPolicyViewModel

/**
 * Handle NavigateToEmail event from [privacyPolicyViewModel] and open email through the platform bridge;
 * the callback passed to it copies the email to the clipboard and shows a toast.
 */
@Composable
fun HandleNavigateToEmail(
    privacyPolicyViewModel: () -> PrivacyPolicyViewModel,
) {
    val applicationContainer = rememberApplicationContainer()
    val clipboardManager = LocalClipboardManager.current
    val toast = LocalToast.current
    // Resolved here because the clipboard callback runs outside composition and cannot read
    // resources.
    val message = stringResource(AppStrings.bellaza_email_copied)

    // Collection starts once, so recomposition never adds another collector.
    LaunchOnce {
        privacyPolicyViewModel().navigateToEmailApp.collect { email ->
            applicationContainer?.openEmail(email) {
                clipboardManager.setText(AnnotatedString(email))
                toast.success(message) {}
            }
        }
    }
}
