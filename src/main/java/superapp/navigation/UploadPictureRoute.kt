/*
 * Composable route for the profile picture upload screen, driven by the view model's selected
 * image URI. With no URI it leaves by popping the back stack. Otherwise the screen gets the URI,
 * the upload state, and the view model's upload, clear and back actions.
 */
package superapp.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.imagecrop.UploadProfilePictureScreen
import app.imagecrop.UploadProfilePictureViewModel
import compose.extension.state

class UploadPictureRoute(
    private val viewModel: UploadProfilePictureViewModel,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, route: NavBackStackEntry) {
        val state = viewModel.state()

        // If there's no selected image, navigate back.
        state.value.selectedImageUri.let {
            if (it == null) {
                // Popping inside LaunchedEffect keeps navigation out of composition, so it runs
                // once when this branch is entered rather than on each recomposition.
                LaunchedEffect(Unit) {
                    controller.popBackStack()
                }
            } else {
                UploadProfilePictureScreen(
                    imageUri = it,
                    uploadState = state.value.uploadState,
                    onUpload = viewModel::uploadImage,
                    onPopBackstack = {
                        viewModel.clearSelectedImageUri()
                        controller.popBackStack()
                    },
                    onClearUploadState = viewModel::clearUploadState
                )
            }
        }
    }
}
