package menu.oneprofile.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.UrlImage
import taxi.tap30.passenger.menu.R

/**
 * The round profile picture of the header. A missing address draws the bundled avatar; a remote
 * picture shows the same avatar while it loads.
 */
@Composable
internal fun OneProfileAvatar(
    avatarUrl: String?,
    modifier: Modifier = Modifier,
) {
    val imageModifier = modifier.size(48.dp).clip(CircleShape)
    if (avatarUrl != null) {
        UrlImage(
            url = avatarUrl,
            modifier = imageModifier,
            placeholder = R.drawable.ic_avatar
        )
    } else {
        Image(
            painter = painterResource(id = R.drawable.ic_avatar),
            contentDescription = null,
            modifier = imageModifier
        )
    }
}
