/*
 * Tracks the image picked for a profile picture and the state of its upload; the Uri and the
 * upload Resource change independently, so clearing one keeps the other.
 */
package app.imagecrop

import android.net.Uri
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import io.FileProcessor
import app.resource.Idle
import app.resource.Resource
import app.architecture.StatefulFlowViewModel
import java.io.File

class UploadProfilePictureViewModel(
    private val updateProfilePicture: FileProcessor,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :

    StatefulFlowViewModel<UploadProfilePictureViewModel.State>(
        UploadProfilePictureViewModel.State(),
        coroutineDispatcherProvider
    ) {

    data class State(
        val selectedImageUri: Uri? = null,
        val uploadState: Resource<Unit> = Idle
    )

    fun clearSelectedImageUri() {
        applyState {
            copy(selectedImageUri = null)
        }
    }

    fun clearUploadState() {
        applyState {
            copy(uploadState = Idle)
        }
    }

    fun setSelectedImageUri(uri: Uri) {
        applyState {
            copy(selectedImageUri = uri)
        }
    }

    fun uploadImage(imageFile: File) {
        // The stored Uri is not used; callers pass a File. The trailing Unit makes the work return
        // Unit to match Resource<Unit>, and each result is written back into uploadState.
        executeLoadable(
            currentState.uploadState,
            { updateProfilePicture.execute(imageFile); Unit },
            { result -> applyState { copy(uploadState = result) } },
            errorParser
        )
    }
}
