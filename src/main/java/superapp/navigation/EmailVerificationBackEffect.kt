/*
 * Pops the back stack once the resend-email-verification state read through this State holds
 * Success; any other result leaves navigation unchanged.
 */
package superapp.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.resource.Success
import editemail.ResendEmailVerificationViewModel

internal suspend fun EmailVerificationBackEffect(
    state4: State<ResendEmailVerificationViewModel.State>,
    navHostController: NavHostController,
) {
    when (state4.value.emailVerificationData) {
        is Success<*> -> {
            navHostController.popBackStack()
        }

        else -> {}
    }
}
