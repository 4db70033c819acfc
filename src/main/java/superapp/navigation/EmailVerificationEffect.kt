/*
 * Effect run on a coroutine scope that, once the resend-verification result is Success, shows the
 * success message and then clears the verification state; any other result leaves everything
 * unchanged.
 */
package superapp.navigation

import androidx.compose.runtime.State
import app.resource.Success
import editemail.ResendEmailVerificationViewModel
import editemail.ResendEmailVerificationViewModel.State as ResendEmailVerificationState
import kotlinx.coroutines.CoroutineScope
import ui.snackbar.ToastController

class EmailVerificationEffect(
    private val state: State<ResendEmailVerificationState>,
    private val toastController: Lazy<ToastController>,
    private val successMessage: String,
    private val viewModel: ResendEmailVerificationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value.emailVerificationData is Success<*>) {
            // Reading the Lazy's value here means the ToastController is only obtained when there
            // is a success to show.
            clearAndShowSuccess(toastController.value, successMessage)
            viewModel.clearEmailVerificationState()
        }
    }
}
