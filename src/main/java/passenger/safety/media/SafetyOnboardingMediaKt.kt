package passenger.safety.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.safety3.SafetyMedia
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme

/**
 * Shows one of the SafetyMedia kinds; the test tags let UI tests tell image, video and GIF apart.
 */
@Composable
fun SafetyOnboardingMedia(
    media: SafetyMedia,
    id: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Empty draws nothing, but the Box is still laid out with the caller's modifier.
        when (media) {
            is SafetyMedia.Image -> RemoteImage(
                imageModel = { media.url },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("TalmeZaDetailsImage"),
                options = ImageOptions(contentScale = ContentScale2.FillWidth),
            )

            is SafetyMedia.Video -> {
                // Read here because a remember calculation is not composable and cannot read
                // composition locals.
                val context = LocalContext.current
                // remember has no keys, so the player is built once and keeps its first media item
                // even if media or id change later.
                val player = remember {
                    ExoPlayer.Builder(context).build().apply {
                        setMediaItem(
                            MediaItem.Builder()
                                .setUri(media.url)
                                .setMediaId(id)
                                .build(),
                        )
                        // Playback starts once the item is buffered; REPEAT_MODE_ALL loops the
                        // single item.
                        prepare()
                        playWhenReady = true
                        play()
                        shuffleModeEnabled = true
                        repeatMode = Player.REPEAT_MODE_ALL
                    }
                }
                // background is applied before clip, so its corners stay square while the content
                // after clip is rounded.
                MediaPlayer(
                    player = player,
                    modifier = Modifier
                        .background(GalrotixTheme.colors.surface.background)
                        .fillMaxWidth()
                        .clip(GalrotixTheme.shapes.round12)
                        .testTag("TalmeZaDetailsVideo"),
                    imageUrl = media.thumbnail,
                )
            }

            is SafetyMedia.Gif -> RemoteImage(
                imageModel = { media.url },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("TalmeZaDetailsGif"),
                options = ImageOptions(contentScale = ContentScale2.FillWidth),
            )

            is SafetyMedia.Empty -> Unit
        }
    }
}
