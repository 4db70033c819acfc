package designsystem.sheetheader

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.designsystem.extension.UrlImage

/**
 * Picture drawn above a sheet header's title: a bundled drawable or a photo loaded from a URL.
 */
sealed class HeaderImage {

    @Composable
    abstract fun Content()

    data class Drawable(@DrawableRes val drawable: Int) : HeaderImage() {
        @Composable
        override fun Content() {
            Image(painter = painterResource(id = drawable), contentDescription = null)
        }
    }

    data class Url(val coverPhotoUrl: String) : HeaderImage() {
        @Composable
        override fun Content() {
            UrlImage(url = coverPhotoUrl)
        }
    }
}
