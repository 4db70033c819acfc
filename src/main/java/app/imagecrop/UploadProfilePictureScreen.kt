package app.imagecrop

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.android.ext.toFile
import app.imagecrop2.CircularImageCropper
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import taxi.tap30.R
import ui.snackbar.showErrors
import java.io.File
import java.io.FileNotFoundException

/**
 * Loads the image at imageUri off the main thread and shows a spinner until loading ends, then
 * shows a circular cropper above a save button. Save crops the image, writes the crop to a file
 * and passes it to onUpload.
 */
@Composable
fun UploadProfilePictureScreen(
  imageUri: Uri,
  uploadState: Resource<Unit>,
  onUpload: (File) -> Unit,
  onPopBackstack: () -> Unit,
  onClearUploadState: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val context = LocalContext.current
  // Both states are keyed on imageUri, so a new URI starts over with no bitmap and the spinner
  // showing.
  var bitmap by remember(imageUri) { mutableStateOf<Bitmap?>(null) }
  var isLoading by remember(imageUri) { mutableStateOf(true) }
  val navController = LocalNavigation.current

  LaunchedEffect(imageUri) {
    isLoading = true
    // Loading runs on Dispatchers.IO so reading the URI does not block the UI thread, and the
    // effect restarts whenever imageUri changes.
    val loadedBitmap =
      withContext(Dispatchers.IO) { loadBitmapFromUri(context, imageUri) }
    bitmap = loadedBitmap
    isLoading = false
    // A null result means the image could not be loaded, so the screen is left instead of showing
    // an empty cropper.
    if (bitmap == null) {
      onPopBackstack()
    }
  }

  uploadState.showErrors(onShown = onClearUploadState)

  // Runs again each time uploadState changes. On Success it leaves the screen and then resets the
  // upload state through onClearUploadState.
  LaunchedEffect(uploadState) {
    if (uploadState is Success) {
      onPopBackstack()
      onClearUploadState()
    }
  }

  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The loading check comes before the bitmap check. If loading ends with a null bitmap, neither
    // branch draws anything while the first effect pops the screen.
    when {
      isLoading -> {
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
          CircularProgressIndicator(color = GalrotixTheme.colors.content.onInverse)
        }
      }
      bitmap != null -> {
        val currentBitmap = bitmap

        // Holds the crop function that the cropper returns through onCropCallbackReady. It is
        // reset whenever the bitmap changes and stays null until the cropper supplies it.
        var getBitmap by remember(currentBitmap) { mutableStateOf<(() -> Bitmap?)?>(null) }

        // The checkNotNull in the bitmap lambda holds here because this branch is only composed
        // while bitmap is non-null.
        CircularImageCropper(
          bitmap = { checkNotNull(bitmap) },
          onCropCallbackReady = { getBitmap = it },
          onBackClick = { navController.popBackStack() },
          modifier = Modifier.weight(1f),
        )
        // The button shows a loading state while uploadState is Loading. Its click does nothing
        // until getBitmap is set and returns a bitmap.
        GalrotixButton(
          type = ButtonType.Primary,
          size = ImageSize.Large,
          content = ButtonContent.Pill(title = stringResource(R.string.uploadprofilepic_save_button)),
          modifier =
            Modifier.fillMaxWidth()
              .background(Color.Black.copy(alpha = .3f))
              .padding(horizontal = GalrotixTheme.paddings.padding16)
              .padding(bottom = GalrotixTheme.paddings.padding16),
          onClick = {
            getBitmap?.invoke()?.let { croppedBitmap ->
              try {
                val croppedFile: File = croppedBitmap.toFile(context)
                onUpload(croppedFile)
              } catch (e: FileNotFoundException) {
                // If the cropped bitmap cannot be written to a file, the screen is left without
                // uploading.
                onPopBackstack()
              }
            }
          },
          state = if (uploadState is Loading) ButtonState.Loading else ButtonState.Enabled,
        )
      }
    }
  }
}
