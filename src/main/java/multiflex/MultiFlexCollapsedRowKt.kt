/*
 * Draws a 56dp tappable row that grows from a compact cluster of overlapping circular service
 * icons into a full-width bar with a title and a chevron. MultiFlexCollapsedRow turns the expanded
 * flag into an animated expandProgress through rememberExpandProgress, and it also takes a
 * separate progress value from the caller. From these two values it derives the container width,
 * the spacer and title weights, the chevron size and alpha, and the icon strip width. It passes
 * them to MultiFlexCollapsedRowContent, which lays out a spacer, ServiceIcons, a spacer, the title
 * and MultiFlexChevronButton in one Row.
 */
package multiflex

import android.annotation.SuppressLint
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.zIndex
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import taxi.tap30.passenger.core.R
import app.theme2.GalrotixTheme

/**
 * Icons are 40dp circles, each shifted 24dp from the one before, so neighbours overlap by 16dp.
 * The strip is one full circle plus 24dp per extra icon: three icons give 40 + 24 × 2 = 88dp. Zero
 * icons return 0dp rather than the 16dp the formula would give.
 */
private fun iconsWidth(iconCount: Int): Dp {
    if (iconCount == 0) {
        return 0.dp
    }
    return 40.dp + 24.dp * (iconCount - 1)
}

@Composable
private fun Modifier.pillBackground(
    showPill: Boolean,
): Modifier {
    // Without the pill the modifier passes through unchanged. With it, clipping comes before the
    // background, so the gradient is painted inside the pill shape.
    return when {
        !showPill -> this
        else -> this
            .clip(GalrotixTheme.shapes.pill)
            .background(GalrotixTheme.colors.surfaceGradient.blue)
    }
}

/**
 * Expanding eases over 400ms, while collapsing snaps straight to the target with no animation.
 */
private fun expandAnimationSpec(isExpanded: Boolean): DurationBasedAnimationSpec<Float> {
    return if (isExpanded) {
        tween(
            durationMillis = 400,
            easing = CubicBezierEasing(0.73f, 0.01f, 0.15f, 1.0f)
        )
    } else {
        snap()
    }
}

/**
 * Returns a 0..1 progress that lags the expanded flag. When the flag turns true, it waits 160ms,
 * animates to 1 and then calls onFinished. When the flag turns false, it jumps to 0.
 */
@Composable
private fun rememberExpandProgress(expanded: Boolean, onFinished: () -> Unit): Float {
    // This state is recreated whenever expanded changes and starts collapsed, so
    // expanding always begins from 0.
    var isExpanded by remember(expanded) { mutableStateOf(false) }

    // Switch to the expanded state after a short delay
    LaunchedEffect(expanded) {
        // Collapsing needs no effect, because the state recreated above is already false.
        if (!expanded) return@LaunchedEffect
        // The target stays 0 during this delay, so the row keeps its collapsed look before it
        // grows. If expanded flips back within 160ms, the effect is cancelled and isExpanded is
        // never set.
        delay(160)
        isExpanded = true
    }

    // The spec follows the requested flag, not isExpanded, so a collapse uses snap as soon as
    // expanded goes false.
    val animationSpec = expandAnimationSpec(expanded)
    // onFinished fires only when an animation ends exactly at 1, so a snap to 0 never triggers it.
    val animated by animateFloatAsState(
        targetValue = if (isExpanded) 1f else 0f,
        animationSpec = animationSpec,
        finishedListener = { value ->
            if (value == 1f) onFinished()
        }
    )

    return animated
}

/**
 * Combines two inputs. expandProgress, driven by expanded, grows the container, fades in the title
 * and sizes the chevron. The caller's progress, clamped to 0..1, shrinks and fades the icons and
 * fades the chevron. The whole row and the chevron call the same onClick.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
internal fun MultiFlexCollapsedRow(
    title: String,
    serviceIconUrls: ImmutableList<String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showPlus: Boolean = true,
    expanded: Boolean = true,
    onFullyExpanded: () -> Unit = {},
    progress: Float = 0f,
    showPill: Boolean = true,
) {
    val expandProgress = rememberExpandProgress(expanded, onFullyExpanded)

    val clampedProgress = progress.coerceIn(0f, 1f)
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(
                onClick = onClick,
            ),
    ) {

        // Blank URLs are dropped, so they take no icon slot and add nothing to the strip width.
        val validIcons = serviceIconUrls.filter { url -> !url.isBlank() }
        val hasPlus = showPlus
        // When the plus circle is shown it takes slot 0, which shifts every remote icon one slot
        // to the right through offset.
        val plusIconCount = if (hasPlus) 1 else 0
        val totalIconCount = plusIconCount + validIcons.size
        val targetIconsWidth = iconsWidth(iconCount = totalIconCount)

        // The container starts at the strip width plus 16dp, which covers the content Row's 8dp
        // padding on each side, and widens to the full available width. For example, an 88dp
        // strip, expandProgress 0.5 and maxWidth 360dp give 104 + (360 − 104) × 0.5 = 232dp.
        val iconsWidthAnimated = lerp(
            start = targetIconsWidth + 16.dp, stop = this@BoxWithConstraints.maxWidth, fraction = expandProgress
        )


        // Relative weights of the spacers around the icons and of the title
        val baseHorizontalWeight = ((1f - expandProgress) / 2f).coerceAtLeast(0.0001f)
        // Modifier.weight rejects non-positive values, hence the 0.0001 floors. At expandProgress
        // 0 each spacer gets 0.5 and the title almost nothing, which centres the icons. At 1 the
        // spacers collapse and the title takes the free width. The caller's progress scales the
        // spacers down further.
        val horizontalWeight =
            (baseHorizontalWeight * (1f - clampedProgress)).coerceAtLeast(0.0001f)
        val titleWeight = expandProgress.coerceAtLeast(0.0001f)

        // Animate chevron button size. Chevron should be hidden in closed state completely.
        val chevronSize = (40.dp * expandProgress).coerceAtLeast(0.dp)


        // The chevron fades twice as fast as the icons. At progress 0.25 its alpha is 0.5, and
        // from 0.5 upward it is 0.
        val chevronAlpha = (1f - (clampedProgress * 2f)).coerceIn(0f, 1f)

        // The caller's progress shrinks the icon strip linearly to zero, for example 88dp at 0.25
        // becomes 66dp. At 1, ServiceIcons draws nothing.
        val iconsCollapseWidth = lerp(
            start = targetIconsWidth, stop = 0.dp, fraction = clampedProgress
        )

        val containerWidth = iconsWidthAnimated

        // Centre alignment makes the container grow evenly on both sides as its width animates.
        val rowModifier = Modifier
            .align(Alignment.Center)
            .width(containerWidth)
            .height(56.dp)
            .pillBackground(
                showPill = showPill
            )

        Box(modifier = rowModifier, contentAlignment = Alignment.TopStart) {
            MultiFlexCollapsedRowContent(
                title = title,
                icons = validIcons,
                showPlus = hasPlus,
                offset = plusIconCount,
                iconCount = totalIconCount,
                expandProgress = expandProgress,
                titleWeight = titleWeight,
                chevronSize = chevronSize,
                iconAlpha = 1f - clampedProgress,
                chevronAlpha = chevronAlpha,
                iconsWidth = iconsCollapseWidth,
                horizontalWeight = horizontalWeight,
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun MultiFlexCollapsedRowContent(
    title: String,
    icons: List<String>,
    showPlus: Boolean,
    offset: Int,
    iconCount: Int,
    expandProgress: Float,
    titleWeight: Float,
    chevronSize: Dp,
    iconAlpha: Float,
    chevronAlpha: Float,
    iconsWidth: Dp,
    horizontalWeight: Float,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacers on both sides of the icons share horizontalWeight, so the leftover space
        // splits evenly around the strip.
        Spacer(
            modifier = Modifier.weight(
                weight = horizontalWeight,
            ),
        )


        ServiceIcons(
            icons = icons,
            showPlus = showPlus,
            offset = offset,
            iconCount = iconCount,
            iconsWidth = iconsWidth,
            iconAlpha = iconAlpha
        )

        Spacer(
            modifier = Modifier.weight(
                weight = horizontalWeight,
            ),
        )

        // The title is invisible at expandProgress 0. It is cut to one ellipsized line within
        // whatever width titleWeight gives it.
        Text(
            text = title,
            modifier = Modifier
                .weight(weight = titleWeight)
                .graphicsLayer {
                    alpha = expandProgress
                }
                .padding(horizontal = 12.dp, vertical = 0.dp),
            color = GalrotixTheme.colors.content.primary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = GalrotixTheme.typography.body.medium,
        )

        MultiFlexChevronButton(
            chevronSize = chevronSize,
            chevronAlpha = chevronAlpha,
            expandProgress = expandProgress,
            onClick = onClick,
        )
    }
}

@Composable
private fun MultiFlexChevronButton(
    chevronSize: Dp,
    chevronAlpha: Float,
    expandProgress: Float,
    onClick: () -> Unit,
) {
    // Leaving the button out when it has no size or is fully transparent keeps a hidden chevron
    // from taking taps.
    if (chevronSize <= 0.dp || chevronAlpha <= 0f) return
    Box(
        modifier = Modifier
            .size(chevronSize)
            .graphicsLayer {
                // Multiplies the expansion fade-in by the progress fade-out. For example,
                // expandProgress 0.8 and chevronAlpha 0.5 give 0.4.
                alpha = expandProgress * chevronAlpha
            }
            .clip(CircleShape)
            .background(GalrotixTheme.colors.surface.primary)
            .clickable(
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = null,
            tint = GalrotixTheme.colors.content.primary,
        )
    }
}

@Composable
private fun ServiceIcons(
    icons: List<String>,
    showPlus: Boolean,
    offset: Int,
    iconCount: Int,
    iconsWidth: Dp,
    iconAlpha: Float,
) {
    // Nothing is composed when there are no icons or once the strip has shrunk to zero width.
    if (iconCount == 0) return
    if (iconsWidth <= 0.dp) return
    // Forcing left-to-right keeps the start insets stacking toward the right in right-to-left
    // locales too, so the overlap order is the same in both.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(
            modifier = Modifier
                .width(iconsWidth)
                .height(40.dp)
                .graphicsLayer {
                    alpha = iconAlpha
                },
            contentAlignment = Alignment.TopStart,
        ) {
            if (showPlus) {
                IconShape(0, 0f, isPlus = true)
            }
            // Each remote icon sits at slot offset + index and uses that slot as its z-index.
            // Later icons draw above earlier ones, and the plus at z 0 sits beneath them all.
            icons.forEachIndexed { index, icon ->
                val offsetIndex = offset + index
                IconShape(offsetIndex, offsetIndex.toFloat(), isPlus = false, icon)
            }
        }
    }
}

@Composable
private fun IconShape(offset: Int, z: Float, isPlus: Boolean, icon: String? = null) {
    val iconSizeDp = 40.dp
    // Converts the 40dp circle to whole pixels for the image request, for example 100px at density
    // 2.5.
    val iconSizePx = LocalDensity.current.run {
        iconSizeDp.roundToPx()
    }
    // The plus circle is transparent because the blurred image fills it, while remote icons get a
    // solid surface behind them.
    val iconSearchBackgroundColor =
        if (isPlus) Color.Transparent else GalrotixTheme.colors.surface.primary

    // Padding comes before size, so each circle is pushed right by padding24 times its slot and
    // keeps its full 40dp. iconsWidth allows 24dp per slot for this inset. Clipping comes before
    // the background and border, so both stay round.
    Box(
        modifier = Modifier
            .padding(
                start = GalrotixTheme.paddings.padding24 * offset,
            )
            .size(iconSizeDp)
            .zIndex(z)
            .clip(CircleShape)
            .background(iconSearchBackgroundColor)
            .border(GalrotixTheme.paddings.padding2, Color.White, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The plus badge is a blurred bundled image with a small plus glyph drawn over it.
        if (isPlus) {
            Image(
                painter = painterResource(R.drawable.moto),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().blur(5.dp)
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_plus_rounded),
                contentDescription = null,
                modifier = Modifier.size(GalrotixTheme.paddings.padding16),
                tint = GalrotixTheme.colors.content.onInverse,
            )
        } else {
            // The URL is passed through a lambda and requested at the circle's pixel size. It is
            // fitted inside the circle without cropping.
            RemoteImage(
                imageModel = {
                    icon
                },
                modifier = Modifier
                    .fillMaxSize()
                    .background(GalrotixTheme.colors.surface.secondary),
                options = ImageOptions(
                    contentScale = ContentScale2.Fit,
                    requestSize = IntSize(iconSizePx, iconSizePx)
                )
            )
        }
    }
}
