/*
 * Shows the profile avatar with a small edit badge and sends the image the user picks to
 * openImageCropper. Tapping the padded avatar area or the badge starts the same picker request.
 * The picked Uri is kept in remembered state so that the storage permission callback, which runs
 * later and receives no argument, can still forward it. Below API 30 the cropper opens only after
 * that permission is granted.
 */
package app.imagecrop2

import android.net.Uri
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.clickableWithNoRipple
import app.imagecrop.rememberImagePickerState
import app.imagecrop.rememberStoragePermissionState
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun ProfileAvatar(
    avatar: String?,
    openImageCropper: (Uri) -> Unit
) {
    // Survives recomposition and is read by onGranted. If permission is granted while it is still
    // null, the let call does nothing and no cropper opens.
    var selectedUri by remember { mutableStateOf<Uri?>(null) }

    val storagePermissionState =
        rememberStoragePermissionState(onGranted = { selectedUri?.let(openImageCropper) })

    val imagePickerState = rememberImagePickerState { uri ->
        selectedUri = uri
        // From API 30 the cropper opens directly; older versions ask for storage permission first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            openImageCropper(uri)
        } else {
            // selectedUri was set just above, before this request, so the grant callback finds the
            // new image rather than an older one.
            storagePermissionState.request()
        }
    }

    // TopStart puts the avatar in the corner of the box, while the badge Card overrides this with
    // its own BottomEnd alignment so it overlaps the avatar's lower corner.
    Box(
        modifier = Modifier
            .padding(
                horizontal = GalrotixTheme.paddings.padding20,
                vertical = GalrotixTheme.paddings.padding16
            )
            .clickableWithNoRipple { imagePickerState.request() },
        contentAlignment = Alignment.TopStart
    ) {
        // The circle clip and fixed 96dp size make the avatar area a circle of known size, which
        // the 24dp badge is placed against.
        RemoteImage(
            imageModel = { avatar },
            modifier = Modifier
                .clip(GalrotixTheme.shapes.circle)
                .size(96.dp),
            options = ImageOptions(
                contentScale = ContentScale2.Fit,
            )
        )

        // The badge calls the same request as the surrounding box, so both tap targets lead to the
        // same picker flow.
        Card(
            onClick = imagePickerState::request,
            modifier = Modifier
                .align(alignment = Alignment.BottomEnd)
                .size(24.dp),
            shape = CircleShape,
            elevation = 4.dp,
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_edit),
                    contentDescription = null,
                    tint = GalrotixTheme.colors.content.primary,
                    modifier = Modifier.padding(GalrotixTheme.paddings.padding4)
                )
            }
        )
    }
}
