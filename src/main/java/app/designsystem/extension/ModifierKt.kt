/*
 * Collects reusable Compose Modifier extensions for the design system: custom shadows and gradient
 * edge bands drawn in draw scopes, click handlers that drop the ripple, gate repeated taps or
 * detect bursts of taps, and focus, visibility and semantics helpers. Most extensions append one
 * element to the receiver. Those that need remembered state build it inside composed, so each
 * modified element keeps its own state. Drawing helpers convert Dp to pixels inside the draw
 * scope, so sizes follow the current density, and the position of a drawing extension in a chain
 * decides what it paints over.
 */
package app.designsystem.extension

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.PassengerPreviewTheme
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Draws a rounded shadow behind the content. On API 28 and up it paints a fully transparent
 * rounded rectangle over the element's bounds with a shadow layer, so only the blurred shadow
 * shows, in color at the given alpha and shifted by offsetX and offsetY. Below API 28 the
 * else-branch is not used.
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
        alpha: Float = 1f,
        cornerRadius: Dp = 16.dp,
        blurRadius: Dp = 16.dp,
        offsetY: Dp = 4.dp,
        offsetX: Dp = 0.dp
    ): Modifier = if (Build.VERSION.SDK_INT < 28) {
    // The elevation shadow takes blurRadius as elevation and color as ambient color only, and it
    // ignores alpha and both offsets. A hardware-accelerated canvas renders setShadowLayer for
    // shapes only from API 28.
    shadow(blurRadius, RoundedCornerShape(cornerRadius), ambientColor = color)
} else {
    drawBehind {
            drawIntoCanvas { canvas ->
                val shadowColor = color.copy(alpha = alpha).toArgb()
                val transparent = color.copy(alpha = 0f).toArgb()
                val paint = Paint()
                val frameworkPaint = paint.asFrameworkPaint()
                // The rectangle is drawn in a transparent version of the same color, so only the
                // shadow layer produces visible pixels.
                frameworkPaint.color = transparent
                frameworkPaint.setShadowLayer(
                    blurRadius.toPx(),
                    offsetX.toPx(),
                    offsetY.toPx(),
                    shadowColor
                )
                canvas.drawRoundRect(
                    0f,
                    0f,
                    this.size.width,
                    this.size.height,
                    cornerRadius.toPx(),
                    cornerRadius.toPx(),
                    paint
                )
            }
        }
}

/**
 * Sets the bottom-sheet look to black at 15% alpha. The other values equal advancedShadow's
 * defaults and are repeated explicitly.
 */
fun Modifier.applyBottomSheetShadow(): Modifier = this.then(
    Modifier.advancedShadow(
        alpha = 0.15f,
        cornerRadius = 16.dp,
        blurRadius = 16.dp,
        offsetY = 4.dp,
        offsetX = 0.dp
    )
)

/**
 * Makes the element clickable with no press indication. The interaction source is remembered, so
 * the same instance survives recompositions. Because it is created here, callers cannot observe
 * its presses.
 */
@Composable
fun Modifier.clickableWithNoRipple(enabled: Boolean = true, onClick: () -> Unit = {}): Modifier {
    val interactionSource = remember { MutableInteractionSource() }

    return this.then(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick
        )
    )
}

/**
 * Appends modifier only when condition is true; otherwise the empty Modifier leaves the chain
 * unchanged. The caller builds modifier either way, so it is constructed even when it is skipped.
 */
fun Modifier.conditional(modifier: Modifier, condition: Boolean): Modifier {
    return this.then(if (condition) modifier else Modifier)
}

/**
 * Sends each tap either to onClick or, when rageCount taps land within windowMillis, to
 * onRageClick. Example with the defaults: taps at 0, 200 and 400 ms leave three entries, so the
 * third tap fires onRageClick and empties the list. For taps at 0, 300 and 700 ms, the third tap
 * drops the 0 entry (700 minus 0 exceeds 500), leaving two, so onClick fires.
 */
fun Modifier.detectRageClickable(
    onClick: () -> Unit,
    onRageClick: () -> Unit,
    rageCount: Int = 3,
    windowMillis: Long = 500,
    enabled: Boolean = true
): Modifier = composed {
    val clickTimestamps = remember { mutableStateListOf<Long>() }
    val scope = rememberCoroutineScope()

    // The lambda is rebuilt only when one of its keys changes. The timestamp list is remembered
    // separately, so a rebuild keeps the taps already counted.
    val handleClick: () -> Unit = remember(rageCount, windowMillis, onRageClick, onClick, scope) {
        {
            val now = System.currentTimeMillis()
            clickTimestamps.add(now)

            // Remove old entries outside the time window
            clickTimestamps.removeAll { now - it > windowMillis }

            // The tap that completes a burst fires onRageClick instead of onClick. Clearing the
            // list makes the next rapid tap start counting again from one.
            if (clickTimestamps.size >= rageCount) {
                onRageClick()
                clickTimestamps.clear()
            } else {
                onClick()
            }

            // Prune again once the window has passed
            scope.launch {
                delay(windowMillis)
                clickTimestamps.removeAll { now - it > windowMillis }
            }
        }
    }

    Modifier.clickable(enabled = enabled, onClick = handleClick)
}

/**
 * Fades color in over bands of width radius at the left and/or right edge, drawn on top of the
 * content. When both flags are false, the receiver is returned unchanged.
 */
fun Modifier.horizontalShadow(
    color: Color, radius: Dp, start: Boolean = true, end: Boolean = true
): Modifier {
    return if (!start && !end) return this
    else this.then(Modifier.drawWithContent {
        // Equals radius in pixels; for example, 16.dp at density 2 gives 32 px bands.
        val logoWidth = density * radius.value
        drawContent()
        // The right band is transparent at its inner edge and full color at the element's right
        // edge.
        if (end) drawRect(
            brush = Brush.horizontalGradient(
                0.0f to Color.Transparent,
                1f to color,
                startX = this.size.width - logoWidth,
                endX = this.size.width - logoWidth + logoWidth,
            ),
            topLeft = Offset(this.size.width - logoWidth, 0f),
            size = Size(logoWidth, this.size.height)
        )
        // The left band mirrors the right one: full color at x = 0, fading to transparent at x =
        // radius.
        if (start) drawRect(
            brush = Brush.horizontalGradient(
                0.0f to color, 1f to Color.Transparent, startX = 0f, endX = logoWidth
            ), topLeft = Offset(0f, 0f), size = Size(logoWidth, this.size.height)
        )
    })
}

/**
 * Sample rendering of horizontalShadow on a full-width white box inside the preview theme. The
 * shadow modifier comes before background, so drawContent paints the white first and the gray
 * bands land on top of it.
 */
@Composable
private fun horizontalShadow() {
    PassengerPreviewTheme {
        Box(
            Modifier
                .fillMaxWidth()
                .horizontalShadow(color = Color.Gray, radius = 16.dp)
                .background(Color.White)
        )
    }
}

/**
 * Draws a shadow inside the element's bounds, over its content. It fills a separate layer with
 * color, then erases an inset, offset and optionally blurred rounded rectangle from that layer.
 * When the layer is restored, only a rim along the edges remains. With all defaults, the erased
 * shape matches the filled one and nothing visible is left.
 */
fun Modifier.innerShadow(
    color: Color = Color.Black,
    cornerRadius: Dp = 0.dp,
    spread: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
) = drawWithContent {
    drawContent()

    val rect = Rect(Offset.Zero, size)
    val paint = Paint().apply {
        this.color = color
        isAntiAlias = true
    }
    val shadowPaint = Paint().apply {
        isAntiAlias = true
    }
    var left = rect.left
    var top = rect.top
    var right = rect.right
    var bottom = rect.bottom

    drawIntoCanvas {
        // The separate layer keeps the erase mode confined to the shadow fill, so the content
        // already drawn underneath is not punched out.
        it.saveLayer(rect, shadowPaint)
        it.drawRoundRect(
            rect.left,
            rect.top,
            rect.right,
            rect.bottom,
            cornerRadius.toPx(),
            cornerRadius.toPx(),
            paint
        )
        // Punch the inner shape out of the filled layer
        val frameworkPaint = paint.asFrameworkPaint().apply {
            // DST_OUT removes destination pixels where the source is opaque. The blur softens that
            // edge into a gradient.
            xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT)
            if (blurRadius.toPx() > 0) {
                maskFilter = (android.graphics.BlurMaskFilter(
                    blurRadius.toPx(),
                    android.graphics.BlurMaskFilter.Blur.NORMAL
                ))
            }
        }

        // A positive offset moves only the leading edge inward and a negative one moves only the
        // trailing edge, so the rim thickens on one side. Example: offsetX = 4 px on a 100 px wide
        // element erases from x = 4 to 100, leaving a 4 px band on the left.
        if (offsetX > 0.dp) left += offsetX.toPx()
        if (offsetY > 0.dp) top += offsetY.toPx()
        if (offsetX < 0.dp) right += offsetX.toPx()
        if (offsetY < 0.dp) bottom += offsetY.toPx()

        // For DST_OUT only this color's alpha matters; opaque black erases fully.
        paint.color = Color.Black
        // spread shrinks the erased rectangle by half its value on each side, widening the rim all
        // around.
        it.drawRoundRect(
            left = left + spread.toPx() / 2,
            top = top + spread.toPx() / 2,
            right = right - spread.toPx() / 2,
            bottom = bottom - spread.toPx() / 2,
            radiusX = cornerRadius.toPx(),
            radiusY = cornerRadius.toPx(),
            paint = paint,
        )

        frameworkPaint.xfermode = null
        frameworkPaint.maskFilter = null

        // Restoring composites the layer, now just the rim, over the content.
        it.restore()
    }
}

// Flips the content horizontally when the default locale is left-to-right
@Stable
fun Modifier.mirrorBasedOnLocale(): Modifier {
    // The locale is read each time this function runs, so the result follows the default locale
    // only when the modifier is built again.
    val locale = Locale.getDefault()
    val direction = TextUtils.getLayoutDirectionFromLocale(locale)
    return if (direction == View.LAYOUT_DIRECTION_LTR) {
        // A negative horizontal scale flips the drawing around the layer's transform origin
        // without changing the element's layout size.
        graphicsLayer { scaleX = -1f }
    } else this
}

/**
 * Works like horizontalShadow, but the bands have height shadowSize and sit along the top and/or
 * bottom edge. With both flags false, the receiver is returned unchanged.
 */
fun Modifier.verticalShadow(
    color: Color,
    shadowSize: Dp,
    top: Boolean = true,
    bottom: Boolean = true,
): Modifier {
    return if (!top && !bottom) return this else then(
        Modifier.drawWithContent {
            val shadowHeight = density * shadowSize.value
            drawContent()
            // The bottom band darkens toward the bottom edge; the top band below darkens toward y
            // = 0.
            if (bottom) {
                drawRect(
                    brush = Brush.verticalGradient(
                        0.0f to Color.Transparent,
                        1f to color,
                        startY = this.size.height - shadowHeight,
                        endY = this.size.height - shadowHeight + shadowHeight,
                    ),
                    topLeft = Offset(0f, this.size.height - shadowHeight),
                    size = Size(this.size.width, shadowHeight)
                )
            }
            if (top) {
                drawRect(
                    brush = Brush.verticalGradient(
                        0.0f to color, 1f to Color.Transparent, startY = 0f, endY = shadowHeight
                    ), topLeft = Offset(0f, 0f), size = Size(this.size.width, shadowHeight)
                )
            }
        })
}

/**
 * Draws, over the content, a bottom shadow band, a solid top strip with a fading band under it,
 * and two 1 dp divider lines. Example at shadowSize 16.dp and density 2: shadowHeight is 32 px,
 * the bottom band spans from height - 32 to the bottom, and the lines sit at height - 28 and y =
 * 28.
 */
fun Modifier.verticalShadowWithDivider(
    shadowColor: Color, dividerColor: Color, shadowSize: Dp
): Modifier = this.then(
    Modifier.drawWithContent {
        val shadowHeight = shadowSize.value * density
        drawContent()
        val dividerWidth = 1.dp.toPx()
        val offsetY = this.size.height - shadowHeight
        // The bottom band reaches full shadowColor at 80% of its height and stays solid down to
        // the edge.
        drawRect(
            brush = Brush.verticalGradient(
                0f to Color.Transparent,
                0.8f to shadowColor,
                startY = offsetY,
                endY = offsetY + shadowHeight,
            ),
            topLeft = Offset(0f, offsetY),
            size = Size(this.size.width, shadowHeight)
        )
        // Both stops at 0 make this a solid fill. The 24 is in raw pixels, not dp, so this strip
        // does not scale with density.
        drawRect(
            brush = Brush.verticalGradient(0f to shadowColor, 0f to shadowColor, startY = 0f, endY = 24f),
            topLeft = Offset(0f, 0f),
            size = Size(this.size.width, 24f)
        )
        // Fades from shadowColor to transparent between y = 24 and y = shadowHeight. The rectangle
        // is shadowHeight tall, so any part past the gradient's end takes its last color.
        drawRect(
            brush = Brush.verticalGradient(0f to shadowColor, 0.19999999f to shadowColor, 1f to Color.Transparent, startY = 24f, endY = shadowHeight), topLeft = Offset(0f, 24f), size = Size(this.size.width, shadowHeight)
        )
        // Each divider sits 2 dp inside a band edge: this one just below the top of the bottom
        // band, the next just above y = shadowHeight.
        drawLine(
            color = dividerColor,
            start = Offset(0f, offsetY + dividerWidth * 2),
            end = Offset(this.size.width, offsetY + dividerWidth * 2),
            strokeWidth = dividerWidth
        )
        drawLine(
            color = dividerColor,
            start = Offset(0f, shadowHeight - dividerWidth * 2),
            end = Offset(this.size.width, shadowHeight - dividerWidth * 2),
            strokeWidth = dividerWidth
        )
    }
)

fun Modifier.requestFocus(): Modifier = composed {
    val focusRequester = remember { FocusRequester() }

    // Keyed on the remembered requester, so it runs once each time the element enters composition
    // rather than on every recomposition.
    LaunchedEffect(focusRequester) {
        // Waiting a frame lets the focusRequester modifier attach to its node first; requesting
        // focus through an unattached requester fails.
        awaitFrame()
        focusRequester.requestFocus()
    }
    this.then(Modifier.focusRequester(focusRequester))
}

/**
 * Covers a band of height shadowSize at the top of the element with shadowColor that fades to
 * transparent at the band's middle and back. Two dividers split the band into thirds. Example:
 * shadowSize 30.dp at density 1 gives a 30 px band with lines at y = 10 and y = 20. When
 * showShadow is false, nothing is added.
 */
fun Modifier.topAndBottomShadowWithSeparators(
    dividerColor: Color,
    shadowColor: Color,
    showShadow: Boolean,
    shadowSize: Dp
) = this.then(
    if (!showShadow) {
        Modifier
    } else {
        Modifier.drawWithContent {
            val shadowHeight = shadowSize.value * density
            drawContent()
            val displayHeight = shadowHeight
            drawRect(
                brush = Brush.linearGradient(
                    listOf(
                        shadowColor,
                        Color.Transparent,
                        shadowColor
                    ), Offset.Zero, Offset(0f, displayHeight)
                ),
                Offset.Zero,
                Size(this.size.width, displayHeight)
            )

            drawVerticalLine(dividerColor, displayHeight / 3)
            drawVerticalLine(dividerColor, displayHeight / 3 * 2)
        }
    }
)

/**
 * Draws a 1 dp line across the full width, starting at y = top. Its end point is one divider width
 * lower, so the line slopes down by that amount.
 */
private fun ContentDrawScope.drawVerticalLine(color: Color, top: Float) {
    val dividerWidth = 1.dp.toPx()
    drawLine(
        color = color,
        start = Offset(0f, top),
        end = Offset(this.size.width, top + dividerWidth),
        strokeWidth = dividerWidth
    )
}

/**
 * Adds a semantics node that by default merges its descendants' semantics into one. It sets the
 * description or role only when given.
 */
fun Modifier.mergeSemantics(
    contentDescription: String? = null,
    mergeDescendants: Boolean = true,
    role: Role? = null
) = this.then(Modifier.semantics(mergeDescendants) {
    contentDescription?.let { this.contentDescription = it }
    role?.let { this.role = it }
})

/**
 * Clears the semantics of everything beneath this node and sets only the given description and
 * role. With both null, it only clears.
 */
fun Modifier.resetSemantics(contentDescription: String? = null, role: Role? = null) = this.then(Modifier.clearAndSetSemantics {
    contentDescription?.let { this.contentDescription = it }
    role?.let { this.role = it }
})

/**
 * Hides the element by drawing it at zero alpha. The element still takes its layout space, and
 * since alpha affects only drawing, it still receives input.
 */
fun Modifier.visible(visible: Boolean): Modifier = this.then(Modifier.alpha(if (visible) 1f else 0f))

// Clicks disable the modifier until the effect re-enables it, swallowing rapid repeated taps
fun Modifier.safeClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    useIndication: Boolean = true,
    onClick: () -> Unit
) = composed(
    factory = {
        var checked by remember { mutableStateOf(enabled) }

        if (enabled) {
            // Re-arms the click. A tap sets checked to false, which changes this key, so the
            // relaunched effect sets it back to true. Taps arriving in between find the clickable
            // disabled and are dropped.
            LaunchedEffect(key1 = checked) {
                checked = true
            }
        }
        val indication = if (useIndication) LocalIndication.current else null
        val interactionSource = remember { MutableInteractionSource() }

        Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled && checked,
            onClickLabel = onClickLabel,
            role = role,
            onClick = remember(onClick) {
                {
                    checked = false
                    onClick()
                }
            }
        )
    },
    inspectorInfo = if (isDebugInspectorInfoEnabled) {
        {
            // Inspector data is built only when debug inspector info is enabled; otherwise
            // NoInspectorInfo is used.
            name = "safe_clickable"
            properties["enabled"] = enabled
            properties["onClickLabel"] = onClickLabel
            properties["role"] = role
            properties["onClick"] = onClick
        }
    } else {
        NoInspectorInfo
    }
)

/**
 * Uses the same tap gate as the other overload, but the caller supplies the interaction source and
 * indication. This lets the caller observe presses or share them with other elements.
 */
fun Modifier.safeClickable(
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
) = composed(
    inspectorInfo = if (isDebugInspectorInfoEnabled) {
        {
            name = "safe_clickable"
            properties["enabled"] = enabled
            properties["onClickLabel"] = onClickLabel
            properties["role"] = role
            properties["onClick"] = onClick
        }
    } else {
        NoInspectorInfo
    },
    factory = {
        var checked by remember { mutableStateOf(enabled) }

        if (enabled) {
            LaunchedEffect(key1 = checked) {
                checked = true
            }
        }
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled && checked,
            onClickLabel = onClickLabel,
            role = role,
            onClick = remember(onClick) {
                {
                    checked = false
                    onClick()
                }
            }
        )
    }
)

/**
 * Applies a test tag only when tag is non-null. In the null case, conditional discards the
 * empty-string tag built here.
 */
fun Modifier.setTagIfNotNull(tag: String?): Modifier {
    return conditional(Modifier.testTag(tag ?: ""), tag != null)
}

/**
 * Marked Composable because its default interactionSource is remembered here. indication defaults
 * to null, so without that argument no press feedback is drawn.
 */
@Composable
fun Modifier.touchable(
    indication: Indication? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier {
    return then(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClick
        )
    )
}
