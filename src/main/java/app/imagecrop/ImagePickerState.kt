package app.imagecrop

import android.Manifest
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

/**
 * Opens the system picker for an image; a picked image's uri goes to the callback given to
 * rememberImagePickerState. Cancelling the picker calls nothing.
 */
@Stable
class ImagePickerState internal constructor(
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
) {
    fun request() {
        launcher.launch("image/*")
    }
}

@Composable
fun rememberImagePickerState(onImagePicked: (Uri) -> Unit): ImagePickerState {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(onImagePicked)
    }
    return remember(launcher) { ImagePickerState(launcher) }
}

/**
 * Asks for permission to read external storage; onGranted runs only when the user grants it.
 */
@Stable
class StoragePermissionState internal constructor(
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    fun request() {
        launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}

@Composable
fun rememberStoragePermissionState(onGranted: () -> Unit): StoragePermissionState {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onGranted()
    }
    return remember(launcher) { StoragePermissionState(launcher) }
}
