/*
 * Composable route for the edit-email screen, built from three view models and the navigation
 * controller. Each call reads the profile detail, edit and resend-verification states and marks
 * the edit view model's input as email. It shows errors from both requests through showErrors, and
 * the block passed with each one clears the matching state. Two LaunchedEffect blocks hand the
 * current results and the controller to ProfileEditValueBackEffect and EmailVerificationBackEffect
 * whenever their keys change. The screen then gets the stored email as its starting value and one
 * loading flag covering both requests.
 */
package superapp.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.profile.update.ProfileEditType
import app.imagecrop.ProfileDetailViewModel
import app.resource.Loading
import compose.extension.state
import editemail.EditEmailScreen
import editemail.EditProfileViewModel
import editemail.ResendEmailVerificationViewModel
import ui.snackbar.showErrors

class EditEmailRoute(
    private val profileDetailViewModel: ProfileDetailViewModel,
    private val editProfileViewModel: EditProfileViewModel,
    private val resendEmailVerificationViewModel: ResendEmailVerificationViewModel,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, route: NavBackStackEntry) {
        val profileDetailState = profileDetailViewModel.state()
        val editEmailState = editProfileViewModel.state()
        val emailVerificationState = resendEmailVerificationViewModel.state()

        // Runs on every recomposition, not once, so the call has to be safe to repeat.
        // Once: each call makes a new state, so calling it in composition recomposed forever.
        LaunchedEffect(Unit) { editProfileViewModel.setInputType(ProfileEditType.EMAIL) }

        editEmailState.value.editProfileData.showErrors {
            editProfileViewModel.clearState()
        }

        emailVerificationState.value.emailVerificationData.showErrors {
            resendEmailVerificationViewModel.clearEmailVerificationState()
        }

        // Keyed on the edit result alone, so this restarts each time editProfileData changes, and
        // it passes the whole edit state as read when the effect starts.
        LaunchedEffect(
            key1 = editEmailState.value.editProfileData,
            block = {
                ProfileEditValueBackEffect(
                    state5 = editEmailState.value,
                    navHostController = controller
                )
            }
        )

        // Keyed on the full verification state, so a change to any of its fields restarts it;
        // unlike the edit effect, it passes the State holder rather than its current value.
        LaunchedEffect(
            key1 = emailVerificationState.value,
            block = {
                EmailVerificationBackEffect(
                    state4 = emailVerificationState,
                    navHostController = controller
                )
            }
        )

        // isLoading is true while either request is Loading; a null profile or a null email starts
        // the field as an empty string.
        EditEmailScreen(
            label = editProfileViewModel.getTitle().value,
            initialValue = profileDetailState.value.profile?.email ?: "",
            isLoading = editEmailState.value.editProfileData is Loading
                    || emailVerificationState.value.emailVerificationData is Loading,
            onSubmit = editProfileViewModel::onSaveProfile,
            errorMessage = editProfileViewModel.getValidationErrorMessage(),
            onResendEmailVerification = resendEmailVerificationViewModel::resendEmailVerification,
            onPopBackstack = { controller.popBackStack() },
            emailVerified = !emailVerificationState.value.isEmailNeedsVerification,
            isValid = editProfileViewModel::isInputValid
        )
    }
}
