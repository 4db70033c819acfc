/*
 * A one-argument function object that forwards each submitted string to the view model's
 * onSaveProfile.
 */
package superapp.navigation

import editemail.EditProfileViewModel

internal class SaveProfileRefCopy(
    private val viewModel: EditProfileViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onSaveProfile(value)
    }
}
