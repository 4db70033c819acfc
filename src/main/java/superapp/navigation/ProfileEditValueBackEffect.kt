/*
 * Pops the back stack when the edit-profile state's data is Success; any other result leaves the
 * stack untouched.
 */
package superapp.navigation

import androidx.navigation.NavHostController
import app.resource.Success
import editemail.EditProfileViewModel

internal suspend fun ProfileEditValueBackEffect(
    state5: EditProfileViewModel.State,
    navHostController: NavHostController,
) {
    when (state5.editProfileData) {
        is Success<*> -> {
            navHostController.popBackStack()
        }

        else -> {}
    }
}
