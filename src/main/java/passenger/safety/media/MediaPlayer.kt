/*
 * Shows a Media3 player's video in a SurfaceView sized to the video's aspect ratio, with an
 * optional remote image laid over it until loading first stops. A player listener writes the
 * aspect ratio and a one-way flag into Compose state. Effects then attach the player to the
 * surface and switch the surface's visibility from that state. Lifecycle events decide whether the
 * whole box is visible.
 */
package passenger.safety.media

import android.view.SurfaceView
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.visible
import app.theme2.GalrotixTheme as AppTheme
import compose.extension.OnLifecycleEvent

@Composable
fun MediaPlayer(
    player: Player,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
) {
    // Stays null until the AndroidView factory runs, which keeps the attach effect idle until
    // then.
    var surfaceView by remember { mutableStateOf<SurfaceView?>(null) }
    // Records which player currently renders to the surface, so a replaced player can be detached
    // first.
    var attachedPlayer by remember { mutableStateOf<Player?>(null) }
    // Defaults to 1 (square) until the player reports a non-zero video size.
    var aspectRatio by remember { mutableStateOf(1f) }
    // Once true it never returns to false; true shows the surface and hides the image.
    var isPlaceholderShown by remember { mutableStateOf(false) }
    var isVisible by remember { mutableStateOf(true) }

    // ON_PAUSE and other events keep the current value, so only ON_STOP or ON_CREATE hides the box
    // and only ON_RESUME shows it.
    OnLifecycleEvent { _, event ->
        isVisible =
            when (event) {
                Lifecycle.Event.ON_CREATE -> false
                Lifecycle.Event.ON_RESUME -> true
                Lifecycle.Event.ON_STOP -> false
                else -> isVisible
            }
    }

    // Keyed on Unit, so the listener stays on the player given at first composition until this
    // leaves the composition.
    DisposableEffect(Unit) {
        val listener =
            object : Player.Listener {
                override fun onIsLoadingChanged(isLoading: Boolean) {
                    // The guard latches the flag: the first onIsLoadingChanged(false) sets it, and
                    // later loading starts cannot clear it.
                    if (!isPlaceholderShown) {
                        isPlaceholderShown = !isLoading
                    }
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    // Zero sizes are skipped to avoid dividing by zero; for example, 1920x1080
                    // gives about 1.78.
                    if (videoSize.width > 0 && videoSize.height > 0) {
                        aspectRatio = videoSize.width.toFloat() / videoSize.height
                    }
                }
            }
        player.addListener(listener)

        onDispose {
            player.removeListener(listener)
        }
    }

    Box(
        modifier = modifier.visible(isVisible),
        contentAlignment = Alignment.TopStart,
    ) {
        AndroidView(
            factory = { context ->
                SurfaceView(context).apply {
                    // Starts hidden so that nothing is drawn before the flag latches.
                    visibility = View.INVISIBLE
                    surfaceView = this
                }
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio),
            update = {},
        )

        // Reruns when the surface is created or a different player is passed in.
        LaunchedEffect(surfaceView, player) {
            val nonNullSurfaceView = surfaceView ?: return@LaunchedEffect
            // Detach the previously attached player from the surface before attaching the new one
            attachedPlayer?.apply {
                if (isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                    clearVideoSurfaceView(nonNullSurfaceView)
                }
                attachedPlayer = null
            }

            // If the new player lacks this command, attachedPlayer stays null and no video is
            // rendered.
            if (player.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                player.setVideoSurfaceView(nonNullSurfaceView)
                attachedPlayer = player
            }
        }

        LaunchedEffect(surfaceView, isPlaceholderShown) {
            surfaceView?.visibility =
                if (isPlaceholderShown) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
        }

        // Drawn after the AndroidView in the Box, so the image sits on top of the surface at the
        // top-start corner.
        if (!isPlaceholderShown && imageUrl != null) {
            RemoteImage(
                imageModel = { imageUrl },
                modifier = Modifier.fillMaxWidth().clip(AppTheme.shapes.round12),
                options = ImageOptions(contentScale = ContentScale2.FillWidth),
            )
        }
    }
}
