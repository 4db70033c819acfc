/*
 * Draws a 40 dp circular slot for the walking status. While isLoading is true it shows a small
 * spinner. Once loading ends, a second animated swap keyed on isActive crossfades between an
 * animated GIF and a static icon. The inner crossfade only exists when not loading, so isActive
 * changes during loading show no animation.
 */
package app.ui.walkingfab

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.GifImage
import app.theme2.GalrotixTheme as AppTheme2
import passenger.feature.walking.R

@Composable
fun WalkingStatusIndicator(isLoading: Boolean, isActive: Boolean) {
    // This outer swap is keyed only on isLoading and uses AnimatedContent's default transition, so
    // going from the spinner to the icons, or back, is not bound to the 800 ms fades below.
    AnimatedContent(
        targetState = isLoading,
        modifier = Modifier
            .size(40.dp)
            .clip(AppTheme2.shapes.circle)
    ) { loading ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    color = AppTheme2.colors.content.primary,
                    strokeWidth = 2.dp
                )
            } else {
                // remember keeps the same spec lambda across recompositions of this branch. Each
                // call pairs an 800 ms fade-in with an 800 ms fade-out, so the old icon and the
                // new one crossfade.
                val transitionSpec = remember {
                    {
                        fadeIn(
                            animationSpec = tween(800)
                        ) with fadeOut(
                            animationSpec = tween(800)
                        )
                    }
                }
                AnimatedContent(
                    targetState = isActive,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    transitionSpec = { transitionSpec() }
                ) { active ->
                    if (active) {
                        // The GIF is sized and centred explicitly to match the 24 dp inner
                        // container.
                        GifImage(
                            resId = R.drawable.ic_walking_active_gif,
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.Center),
                        )
                    } else {
                        // The null contentDescription marks the inactive icon as decorative for
                        // accessibility. Unlike the GIF, it is given no explicit size or
                        // alignment.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_walking_deactive),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}
