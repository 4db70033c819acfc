/*
 * Pops the navigation back stack every time the privacy policy view model's shouldPopBack flow
 * emits, collected from a LaunchOnce block.
 */
package privacypolicy.component

import androidx.compose.runtime.Composable
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import d7.PrivacyPolicyViewModel

@Composable
fun HandleShouldPopBackPrivacyPolicyScreen(
    privacyPolicyViewModel: () -> PrivacyPolicyViewModel,
) {
    // Read during composition because composition locals cannot be read inside the coroutine.
    val navController = LocalNavigation.current
    LaunchOnce {
        privacyPolicyViewModel().shouldPopBack.collect {
            navController.popBackStack()
        }
    }
}
