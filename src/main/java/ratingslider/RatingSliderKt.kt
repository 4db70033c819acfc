/*
 * Draws a horizontal rating picker: a rounded, bordered background with a gradient fill that grows
 * from the left edge, and a row of rating items on top that reads touches. The public composable
 * builds one RatingSlider state object and passes it to both the background and the item row. Each
 * pointer event sends its x position to the state, and on release the state's current rating, if
 * there is one, goes to the caller's callback. The state is created once with pixel sizes, and the
 * incoming selected rating is pushed into it whenever that rating changes.
 */
package ratingslider

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme
import app.util.orZero
import navigation.px

@Composable
fun RatingSlider(
    selectedRating: Int?,
    onRatingChanged: (rating: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Layout is forced to left-to-right, so touch x and the gradient, which always starts at x
    // zero, use the same direction in right-to-left locales.
    CompositionLocalProvider(value = LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The 16dp padding is applied before measuring, so maxWidth, and the slider width built
        // from it, is the width inside that padding.
        BoxWithConstraints(
            modifier = modifier.padding(AppTheme.paddings.padding16),
            propagateMinConstraints = false,
            contentAlignment = Alignment.BottomStart
        ) {
            val ratingSlider = rememberRatingSliderState(
                width = maxWidth,
                selectedRating = selectedRating
            )

            // IntrinsicSize.Max sizes this box to the 64dp row, so the background Spacer's
            // fillMaxSize gets that height and not the whole parent.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                contentAlignment = Alignment.TopStart
            ) {
                // The background is emitted first so the rating items draw over it.
                BackgroundRectangle(ratingSlider = ratingSlider)
                RatingsItems(
                    ratingSlider = ratingSlider,
                    onRatingChanged = onRatingChanged
                )
            }
        }
    }
}

@Composable
private fun BackgroundRectangle(ratingSlider: RatingSlider) {
    val gradient = ratingSlider.gradient
    // When there is no gradient, both colours animate toward transparent, which fades the fill
    // out.
    val gradientEndColor = animateColorAsState(
        targetValue = gradient?.endColor ?: Color.Transparent,
        label = "gradient end color"
    )
    val gradientStartColor = animateColorAsState(
        targetValue = gradient?.startColor ?: Color.Transparent,
        label = "gradient end color"
    )
    val gradientEndX = animateFloatAsState(
        targetValue = gradient?.endX.orZero(),
        label = "gradient end x"
    )
    Spacer(
        modifier = Modifier
            .fillMaxSize()
            .clip(AppTheme.shapes.round16)
            .border(
                width = getBorderWidth(),
                color = AppTheme.colors.border.inversePrimary,
                shape = AppTheme.shapes.round16
            )
            .drawWithContent {
                // This modifier sits inside border, so the border is drawn over the gradient, and
                // the earlier clip keeps the rectangle within the rounded shape. An infinite y
                // tells the gradient to use the rect's full height, so it runs diagonally from
                // top-left to (end x, bottom).
                drawContent()
                // Fills the gradient from the left edge up to the animated end x.
                drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            gradientStartColor.value,
                            gradientEndColor.value
                        ),
                        start = Offset.Zero,
                        end = Offset(
                            x = gradientEndX.value,
                            y = Float.POSITIVE_INFINITY
                        )
                    ),
                    size = Size(
                        width = gradientEndX.value,
                        height = size.height
                    )
                )
            }
    )
}

@Composable
private fun RatingsItems(
    ratingSlider: RatingSlider,
    onRatingChanged: (rating: Int) -> Unit
) {
    // The pointer loop below is never restarted, so it reads the callback through this state to
    // always call the latest one.
    val currentOnRatingChanged = rememberUpdatedState(onRatingChanged)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(getRatingItemHeight())
            .pointerInput(null) {
                // With a null key the loop is started once and runs for as long as the row is on
                // screen. Press, move and release events all update the state.
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent()
                        val changes = event.changes

                        // Only the first pointer drives the slider. Any other pointers are still
                        // consumed below.
                        val change = changes.first()
                        ratingSlider.onTouch(x = change.position.x)
                        // The callback fires only on release, and only if the state reports a
                        // non-null rating.
                        if (change.changedToUp()) {
                            ratingSlider.currentRating()
                                ?.let(currentOnRatingChanged.value)
                        }

                        // Consuming every change stops parent gestures, such as scrolling, from
                        // reacting to the same touch.
                        changes.forEach {
                            it.consume()
                        }
                    }
                }
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Each item gets the state's item width and the shared 64dp height. The row centres the
        // items horizontally.
        for (ratingItem in ratingSlider.ratingItems) {
            ratingItem.Content(
                modifier = Modifier.size(
                    width = ratingSlider.ratingItemWidth.toDp(),
                    height = getRatingItemHeight()
                )
            )
        }
    }
}

@Composable
fun getRatingItemHeight() = 64.dp

private fun getBorderWidth() = 1.dp

@Composable
internal fun rememberRatingSliderState(
    width: Dp,
    selectedRating: Int?
): RatingSlider {
    // Density converts the dp width and padding into the pixel values the state works in.
    val density = LocalDensity.current
    val paddingValue = AppTheme.paddings.padding8
    // remember has no keys, so the state keeps the width and padding from the first composition.
    val ratingSlider = remember {
        with(density) {
            RatingSlider(
                sliderWidth = width.toPx().px,
                sidePadding = paddingValue.toPx().px
            )
        }
    }
    // This reruns whenever selectedRating changes, including a change to null, and runs after
    // composition.
    LaunchedEffect(selectedRating) {
        ratingSlider.updateSelectedRating(rating = selectedRating)
    }
    return ratingSlider
}
