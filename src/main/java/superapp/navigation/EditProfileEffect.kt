/*
 * Effect run as a suspend function on a coroutine scope. Once the edit result is Success, it shows
 * the success toast for email edits only and then clears the edit state for every type.
 */
package superapp.navigation

import androidx.compose.runtime.State
import app.resource.Success
import editemail.EditProfileViewModel
import editemail.EditProfileViewModel.State as EditProfileState
import kotlinx.coroutines.CoroutineScope
import ui.snackbar.ToastController

class EditProfileEffect(
    private val state: State<EditProfileState>,
    private val toastController: Lazy<ToastController>,
    private val successMessage: String,
    private val viewModel: EditProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value.editProfileData is Success<*>) {
            // Compares the type's enum name as text, so only a type named exactly EMAIL gets the
            // toast.
            if (state.value.type.name == "EMAIL") {
                clearAndShowSuccess(toastController.value, successMessage)
            }
            viewModel.clearState()
        }
    }
}
