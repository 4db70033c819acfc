/*
 * Plays a short splash outro by laying a full-window Compose overlay over an Activity, animating
 * the brand logo, then removing the overlay. playSplashOutro loads the vector logo and adds the
 * overlay. Once awaitStart returns, SplashOutro moves a progress value from 70 to 102 using frame
 * time. On every frame, drawSplashFrame reads that progress through curves keyed by progress:
 * squash scales, a zoom, fades of the background and logo, and a white flash. awaitSteadyFrames
 * has the suspend signature that awaitStart takes.
 */
package app.ui.brandlogo

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.splash.VpnWarning
import taxi.tap30.passenger.feature.splash.R

/**
 * Side length of the on-screen logo square, which drawSplashFrame centers on logoPosition.
 */
val SPLASH_LOGO_SIZE = 288.dp

/**
 * Horizontal squash of the sign between progress 70.515 and 79.794: it dips to its lowest value
 * around 76 and returns to the starting 68.
 */
private val signScaleX = ProgressCurve(
    70.515f to 68f,
    71.134f to 67.541f,
    71.753f to 66.162f,
    72.371f to 64.784f,
    72.990f to 61.568f,
    73.608f to 58.351f,
    74.227f to 54.676f,
    74.845f to 51.919f,
    75.464f to 51.000f,
    76.082f to 50.081f,
    76.701f to 50.081f,
    77.320f to 51.000f,
    77.938f to 52.838f,
    78.557f to 56.514f,
    79.175f to 62.486f,
    79.794f to 68f,
)

private val signScaleY = ProgressCurve(
    70.515f to 68f,
    71.134f to 68f,
    71.753f to 66.211f,
    72.371f to 67.105f,
    72.990f to 64.421f,
    73.608f to 62.632f,
    74.227f to 59.053f,
    74.845f to 57.263f,
    75.464f to 58.158f,
    76.082f to 57.263f,
    76.701f to 57.263f,
    77.320f to 58.158f,
    77.938f to 59.053f,
    78.557f to 61.737f,
    79.175f to 64.421f,
    79.794f to 68f,
)

/**
 * Used for both axes of the wordmark, so the wordmark squashes uniformly, unlike the sign.
 */
private val wordmarkKeyframes = ProgressCurve(
    70.515f to 68f,
    71.134f to 68f,
    71.753f to 67.580f,
    72.371f to 66.741f,
    72.990f to 65.901f,
    73.608f to 64.642f,
    74.227f to 62.963f,
    74.845f to 62.543f,
    75.464f to 62.123f,
    76.082f to 61.284f,
    76.701f to 62.123f,
    77.320f to 64.642f,
    77.938f to 66.321f,
    78.557f to 67.160f,
    79.175f to 67.580f,
    79.794f to 68f,
)

/**
 * The zoom starts at 79.175, overlapping the last squash step, and its value grows a hundredfold
 * by 86.598.
 */
private val zoomScale = ProgressCurve(
    79.175f to 100f,
    79.794f to 117f,
    80.412f to 155f,
    81.031f to 210f,
    81.649f to 323f,
    82.268f to 490f,
    82.887f to 768f,
    83.505f to 1200f,
    84.124f to 1900f,
    84.742f to 3020f,
    85.361f to 4800f,
    85.979f to 7600f,
    86.598f to 10000f,
)

/**
 * drawSplashFrame skips the logo entirely whenever this curve yields 0 or less.
 */
private val signAlpha = ProgressCurve(86.598f to 100f, 87.216f to 0f)

/**
 * Fades one step before the sign does, while the white overlay is rising.
 */
private val backgroundAlpha = ProgressCurve(85.979f to 100f, 86.598f to 0f)

/**
 * Ramps up during the end of the zoom, holds from 86.598 to 89.072, and is gone by 101.443, just
 * before the outro ends at 102.
 */
private val whiteOverlayAlpha = ProgressCurve(
    85.361f to 0f,
    86.598f to 100f,
    89.072f to 100f,
    101.443f to 0f,
)

/**
 * Slightly below the first key at 70.515, so motion begins about half a step in. The full 70 to
 * 102 span is 32 steps, about 533 ms at 60 steps per second.
 */
private const val START_PROGRESS = 70f

/**
 * Waits until three consecutive frames arrive at most 25 ms apart, or until one second has passed.
 */
suspend fun awaitSteadyFrames() {
    // The first frame time anchors the one-second limit.
    val waitStartNanos = withFrameNanos { it }
    var previousFrameNanos = waitStartNanos
    var steadyFrames = 0
    // Elapsed time is measured at the last frame seen, so the loop can exit on the first frame
    // past one second.
    while (steadyFrames < 3 && previousFrameNanos - waitStartNanos < 1_000_000_000L) {
        val frameNanos = withFrameNanos { it }
        // Any gap over 25 ms resets the count. For example, frames at 0, 16, 60, 76, 92 and 108 ms
        // count 1, 0, 1, 2, 3, and the wait returns.
        steadyFrames = if (frameNanos - previousFrameNanos <= 25_000_000L) steadyFrames + 1 else 0
        previousFrameNanos = frameNanos
    }
}

@Composable
private fun SplashOutro(
    brandLogo: BrandLogo,
    logoPosition: Offset,
    awaitStart: suspend () -> Unit,
    onFinished: () -> Unit,
) {
    // Compose state kept across recompositions; each write makes the Canvas redraw.
    var progress by remember { mutableFloatStateOf(START_PROGRESS) }

    LaunchedEffect(Unit) {
        awaitStart()
        // Taken after awaitStart, so the time spent waiting is not added to progress.
        var previousFrameNanos = withFrameNanos { it }
        if (progress >= 102f) {
            onFinished()
            return@LaunchedEffect
        }
        var nanos = withFrameNanos { it }
        // At 60 Hz a 16.7 ms gap adds about 1 step. A 100 ms stall would add 6 but is capped at 2,
        // so stalls slow the animation rather than skipping keys.
        while (true) {
            // Advance 60 steps per second of frame time, at most 2 steps per frame.
            progress = (progress + ((nanos - previousFrameNanos) * 60f / 1e9f).coerceAtMost(2f))
                .coerceAtMost(102f)
            previousFrameNanos = nanos
            // onFinished runs once, and the effect then ends.
            if (progress >= 102f) {
                onFinished()
                return@LaunchedEffect
            }
            nanos = withFrameNanos { it }
        }
    }

    // Converts the dp size with the current density, because drawing works in pixels.
    val logoSizePx = with(LocalDensity.current) { SPLASH_LOGO_SIZE.toPx() }
    val backgroundColor = colorResource(R.color.splash_background)

    Canvas(modifier = Modifier.fillMaxSize()) {
        drawSplashFrame(
            brandLogo = brandLogo,
            progress = progress,
            logoPosition = logoPosition,
            logoSizePx = logoSizePx,
            backgroundColor = backgroundColor,
        )
    }
}

/**
 * Draws only filled paths of one group, scaling around the group's pivot: translate to translation
 * plus pivot, scale, then shift back by the pivot. Each path's fillAlpha is multiplied by alpha.
 */
private fun DrawScope.drawVectorGroupPaths(
    groupPaths: GroupPaths,
    scaleX: Float,
    scaleY: Float,
    alpha: Float,
) {
    val group = groupPaths.group
    val savedSize = drawContext.size
    drawContext.canvas.save()
    try {
        drawContext.transform.apply {
            translate(group.translationX + group.pivotX, group.translationY + group.pivotY)
            scale(scaleX, scaleY, Offset.Zero)
            translate(-group.pivotX, -group.pivotY)
            groupPaths.paths.forEach { (vectorPath, path) ->
                vectorPath.fill?.let {
                    this@drawVectorGroupPaths.drawPath(path, it, alpha = vectorPath.fillAlpha * alpha)
                }
            }
        }
    } finally {
        // Restoring in finally keeps this group's transform from leaking into the next group or
        // the white overlay.
        drawContext.canvas.restore()
        drawContext.size = savedSize
    }
}

/**
 * Paint order is background, then wordmark, then sign, then white overlay, so later layers cover
 * earlier ones.
 */
private fun DrawScope.drawSplashFrame(
    brandLogo: BrandLogo,
    progress: Float,
    logoPosition: Offset,
    logoSizePx: Float,
    backgroundColor: Color,
) {
    drawRect(
        color = backgroundColor,
        alpha = backgroundAlpha.at(progress),
    )

    val currentSignAlpha = signAlpha.at(progress)
    if (currentSignAlpha > 0f) {
        // Maps viewport units to pixels: a logoSizePx of 864 with a viewportSize of 288 gives 3.
        val scale = logoSizePx / brandLogo.viewportSize
        val currentZoomScale = zoomScale.at(progress)

        // Restore the canvas and its size after drawing the logo.
        val savedSize = drawContext.size
        drawContext.canvas.save()
        try {
            drawContext.transform.apply {
                // Moves the origin to the top-left of a square centered on logoPosition.
                translate(logoPosition.x - logoSizePx / 2, logoPosition.y - logoSizePx / 2)
                scale(scale, scale, Offset.Zero)
                // Applied after the viewport scale, so zoomPivot is in viewport units.
                scale(currentZoomScale, currentZoomScale, brandLogo.zoomPivot)
                this@drawSplashFrame.drawVectorGroupPaths(
                    groupPaths = brandLogo.wordmark,
                    scaleX = wordmarkKeyframes.at(progress),
                    scaleY = wordmarkKeyframes.at(progress),
                    alpha = currentSignAlpha,
                )
                this@drawSplashFrame.drawVectorGroupPaths(
                    groupPaths = brandLogo.sign,
                    scaleX = signScaleX.at(progress),
                    scaleY = signScaleY.at(progress),
                    alpha = currentSignAlpha,
                )
            }
        } finally {
            drawContext.canvas.restore()
            drawContext.size = savedSize
        }
    }

    drawRect(
        color = Color.White,
        alpha = whiteOverlayAlpha.at(progress),
    )
}

/**
 * Adds the splash outro on top of [this] Activity's window.
 *
 * [awaitStart] is awaited before the outro starts advancing.
 *
 * @return false if the splash logo could not be loaded, true once the outro was added to the window.
 */
internal fun Activity.playSplashOutro(
    logoPosition: Offset,
    awaitStart: suspend () -> Unit = {},
): Boolean {
    // Any exception while loading the drawable or building BrandLogo returns false, and nothing is
    // added.
    val brandLogo = runCatching {
        BrandLogo(ImageVector.vectorResource(theme, resources, R.drawable.splash_logo))
    }.getOrElse { return false }

    val decorGroup = window.decorView as ViewGroup
    val view = ComposeView(this).apply {
        // Use a software layer below Android P.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        setContent {
            Box {
                // onFinished removes this ComposeView from the decor view, which ends the overlay.
                SplashOutro(
                    brandLogo = brandLogo,
                    logoPosition = logoPosition,
                    awaitStart = awaitStart,
                    onFinished = {
                        decorGroup.removeView(this@apply)
                    },
                )
                // Placed after SplashOutro in the Box, so it draws on top and is removed along
                // with the view.
                VpnWarning()
            }
        }
    }
    // Added as the decor view's last child with MATCH_PARENT, so it covers the whole window above
    // the Activity content.
    decorGroup.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    return true
}
