/*
 * Opens the edit state's verify link through the activity, then tells the view model it was
 * opened; with no link it does nothing.
 */
package superapp.navigation

import android.app.Activity
import androidx.compose.runtime.State
import app.view.util.openUrl
import editemail.EditProfileViewModel
import editemail.EditProfileViewModel.State as EditProfileState
import kotlinx.coroutines.CoroutineScope

class OpenVerifyLinkEffect(
    private val state: State<EditProfileState>,
    private val activity: Activity,
    private val viewModel: EditProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Read once into a local so the null check smart-casts and both calls use the same link.
        val verifyLink = state.value.verifyLink
        if (verifyLink != null) {
            openUrl(activity, verifyLink)
            viewModel.urlIsOpened()
        }
    }
}
