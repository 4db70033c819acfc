/*
 * Holds a column-scoped lambda that calls ProfileAvatar with an empty avatar and a no-op cropper
 * callback.
 */
package app.imagecrop2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val ProfileAvatarLambda2: @Composable ColumnScope.() -> Unit = {
        ProfileAvatar(
            avatar = "",
            openImageCropper = {},
        )
}
