package superapp.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.profile.update.ProfileEditType
import app.resource.Loading
import app.resource.Success
import compose.extension.state
import editemail.EditProfileScreen
import editemail.EditProfileViewModel
import ui.snackbar.showErrors

/**
 * Edit destination of the profile graph. The field comes from the "inputType" argument (an
 * ProfileEditType constant name) and the starting text from "initialValue"; both must be present.
 * Errors of the save result are shown and cleared; a successful save leaves the screen.
 */
@Composable
internal fun ProfileEditScreenContent(
    profileEditViewModel: EditProfileViewModel,
    navController: NavHostController,
    entry: NavBackStackEntry,
) {
    val state = profileEditViewModel.state()
    val inputType = ProfileEditType.valueOf(entry.arguments!!.getString("inputType")!!)
    val initialValue = entry.arguments!!.getString("initialValue")!!
    // Runs on every recomposition; it tells the shared view model which field is being edited.
    profileEditViewModel.setInputType(inputType)
    state.value.editProfileData.showErrors {
        profileEditViewModel.clearState()
    }
    LaunchedEffect(key1 = state.value.editProfileData) {
        if (state.value.editProfileData is Success<*>) {
            navController.popBackStack()
        }
    }
    EditProfileScreen(
        label = profileEditViewModel.getTitle().value,
        initialValue = initialValue,
        isLoading = state.value.editProfileData is Loading,
        onSubmit = { changes -> profileEditViewModel.onSaveProfile(changes) },
        isValid = { changes -> profileEditViewModel.isInputValid(changes) },
        errorMessage = profileEditViewModel.getValidationErrorMessage(),
        onPopBackstack = { navController.popBackStack() },
    )
}
