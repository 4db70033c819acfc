/*
 * Lets the user pick one image and hands its Uri, or null if nothing is chosen, to action. Both
 * launchers are registered on each composition, and the LaunchOnce block launches one of them,
 * chosen by SDK level.
 */
package compose.util

import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce

@Composable
public fun PhotoPicker(action: (Uri?) -> Unit) {
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        action(it)
    }
    val openDocumentLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) {
            action(it)
        }

    LaunchOnce {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pickMedia.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            openDocumentLauncher.launch("image/*")
        }
    }
}
