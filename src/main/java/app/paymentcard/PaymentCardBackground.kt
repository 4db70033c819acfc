/*
 * Draws the payment card background as layers stacked over a light gray box: two radial gradients
 * whose centers and hues move with device rotation, then a pattern image, then a tiling noise
 * texture. Later children of the Box paint over earlier ones. Rotation comes through a provider
 * lambda that is read inside the Canvas draw block, so each draw uses the current tilt.
 */
package app.paymentcard

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.imageResource
import app.designsystem.extension.RemoteImage
import app.text3.ColorPalette.lightGray
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.compose.designsystem.R
import kotlin.math.cos

@Composable
internal fun PaymentCardBackground(
    background: CardBackground,
    deviceRotationProvider: () -> Rotation,
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(lightGray)) {
        GradientLayer(background.gradient, deviceRotationProvider)
        PatternLayer(background.patternImageRes)
        NoiseLayer()
    }
}

@Composable
private fun GradientLayer(
    acceptButtonState: AcceptButtonState,
    rotationProvider: () -> Rotation,
) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        val rotation = rotationProvider()
        // The cosine of the Y tilt scales the X effect: it is full at 0°, zero at 90° and inverted
        // at 180°.
        val yRotation = cos(Math.toRadians(rotation.yRotationInDegrees.toDouble())).toFloat()
        val xRotation = rotation.xRotationInDegrees.coerceIn(
            -20f,
            20f,
        )
        // Maps the product from [-20, 20] to [0, 1]. For example, x=10 and y=0 give 0.75, so
        // leftCenter is -0.75·width and rightCenter is 0.75·width. With no tilt the ratio is 0.5,
        // which puts the centers at -0.5·width and 1.0·width.
        val xRatio = (xRotation * yRotation + 20) / 40f
        val leftCenter = xRatio * -size.width
        val rightCenter = (1 - xRatio + 0.5f) * size.width
        // Start colors are hue-shifted, while end colors keep the original hue at zero alpha, so
        // each gradient fades to transparent across its radius.
        val leftCenterColorFrom = shiftHue(acceptButtonState.leftColor, rotation)
        val leftCenterColorTo = acceptButtonState.leftColor.copy(alpha = 0f)
        val rightCenterColorFrom = shiftHue(acceptButtonState.rightColor, rotation)
        val rightCenterColorTo = acceptButtonState.rightColor.copy(alpha = 0f)

        val gradient1Colors = persistentListOf(rightCenterColorFrom, rightCenterColorTo)
        val gradient2Colors = persistentListOf(leftCenterColorFrom, leftCenterColorTo)
        val centerY = size.width / 2f

        drawRect(
            brush = Brush.radialGradient(
                colors = gradient1Colors,
                center = Offset(rightCenter, centerY),
                radius = size.width * 1.5f,
                tileMode = TileMode.Clamp
            ),
            size = size
        )

        // Drawn second, so the left gradient, centered on the top edge, paints over the right one.
        drawRect(
            brush = Brush.radialGradient(
                colors = gradient2Colors,
                center = Offset(leftCenter, .0f),
                radius = size.width * 1.5f,
                tileMode = TileMode.Clamp
            ),
            size = size
        )
    }
}

@Composable
private fun NoiseLayer() {
    val noiseBitmap = ImageBitmap.imageResource(R.drawable.payment_card_noise)
    // Keyed on the bitmap, so the repeating shader is rebuilt only when the image changes, not on
    // every recomposition.
    val shaderBrush = remember(noiseBitmap) {
        ShaderBrush(
            ImageShader(
                noiseBitmap,
                TileMode.Repeated,
                TileMode.Repeated
            )
        )
    }
    Spacer(
        modifier = Modifier
            .fillMaxSize()
            .background(shaderBrush)
    )
}

@Composable
private fun PatternLayer(@DrawableRes patternImageRes: Int) {
    RemoteImage(
        { patternImageRes },
        Modifier.fillMaxSize(),
    )
}

// Hue offset in degrees that oscillates with the device's Y rotation.
private fun hueShift(yRotationInDegrees: Double): Float =
    cos(Math.toRadians(yRotationInDegrees) * 8).toFloat() * 15

/**
 * For example, hue 5 with a shift of -15 gives -10. Kotlin's % keeps the dividend's sign, so the
 * negative branch wraps the result to 350. The shift is cos(8·y)·15, which ranges over ±15 and
 * repeats every 45° of Y rotation.
 */
private fun shiftHue(color: Color, rotation: Rotation): Color {
    val hslColor = color.toHslColor()
    val shift = hueShift(rotation.yRotationInDegrees.toDouble())
    val newHue = (hslColor.hue + shift) % HslColor.MAX_HUE_VALUE
    return hslColor
        .copy(hue = if (newHue < 0f) newHue + HslColor.MAX_HUE_VALUE else newHue)
        .toColor()
}
