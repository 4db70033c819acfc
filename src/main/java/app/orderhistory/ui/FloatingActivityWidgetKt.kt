/*
 * Draws a floating activity card pinned to the bottom of the screen, over an 88dp frosted gradient
 * strip, and reports view and click events for one activity widget model. The caller owns every
 * Animatable: appearAnim shifts the card and strip vertically, expandAnim scales the card,
 * alphaAnim fades both, blurAnim blurs the text, and offsetX is the horizontal position that the
 * private swipe modifier both reads and writes. A tap on the card fires widgetClickEvent and then
 * opens the cta URL, but only when cta is non-null. Dismissal reaches the caller through
 * onDismissRequest: true from the close button, false from a swipe that passes the threshold.
 */
package app.orderhistory.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.conditional
import platenumber.PlateNumber
import app.theme2.GalrotixTheme
import app.theme2.PassengerTheme
import hazeeffect.optimizedHazeEffect
import app.ui.theme.backgroundSecondary
import app.view.util.openUrl
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import kotlin.math.abs
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.feature.superapp.R
import dev.chrisbanes.haze.HazeState as FabInteractionState
import app.orderhistory.ui.ActivityWidget as ActivityWidgetUiModel

// ── Root Widget Panel ─────────────────────────────────────────────────────────

@Composable
fun NewFloatingActivityWidgetContent(
    haze: FabInteractionState,
    appearAnim: Animatable<Float, AnimationVector1D>,
    expandAnim: Animatable<Float, AnimationVector1D>,
    offsetX: Animatable<Float, AnimationVector1D>,
    heightDp: Int,
    showMultipleImages: Boolean,
    activityWidget: ActivityWidgetUiModel,
    enableSwipe: Boolean,
    onDismissRequest: (activated: Boolean, item: ActivityWidgetUiModel) -> Unit,
    widgetViewEvent: (ActivityWidgetUiModel) -> Unit,
    widgetClickEvent: (ActivityWidgetUiModel) -> Unit,
    alphaAnim: Animatable<Float, AnimationVector1D>,
    blurAnim: Animatable<Float, AnimationVector1D>
) {
    // Keyed on Unit, so the view event fires once each time this content enters composition, not
    // again when a different activityWidget is passed in later.
    LaunchedEffect(Unit) {
        widgetViewEvent(activityWidget)
    }
    // Read here because openUrl runs inside click lambdas, where composition locals cannot be
    // read.
    val context = LocalContext.current
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Transparent)
    ) {
        // The outer box and the card both carry the same cta-guarded click handler, so a tap
        // anywhere in this bottom box reports the click and opens the URL once.
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
                .clickable { activityWidget.cta?.let { widgetClickEvent(activityWidget); openUrl(context, it) } }
        ) {
            // Declared before the card, so the frosted strip is drawn underneath it inside this
            // Box.
            FrostedBlurBox(
                alphaAnim,
                haze,
                appearAnim
            )

            // Modifier order matters: the alpha, padding, offsets and scale come before shadow and
            // background, so the whole surface moves, scales and fades, and the swipe handler
            // comes last so it receives drags on the moved surface. appearAnim is used directly as
            // dp, while offsetX holds pixels and is converted to dp here.
            Box(
                Modifier
                    .background(color = Color.Transparent)
                    .align(Alignment.BottomCenter)
                    .alpha(alphaAnim.value)
                    .padding(bottom = GalrotixTheme.paddings.padding12)
                    .padding(horizontal = 18.dp)
                    .offset(y = appearAnim.value.dp)
                    .offset(x = with(LocalDensity.current) { offsetX.value.toDp() })
                    .graphicsLayer {
                        // Both axes share expandAnim, so the card scales uniformly around its
                        // centre; at 1f it is drawn at full size.
                        scaleX = expandAnim.value
                        scaleY = expandAnim.value
                    }
                    .height(heightDp.dp)
                    .shadow(
                        16.dp,
                        RoundedCornerShape(50),
                        ambientColor = Color(0x99000000),
                        spotColor = Color(0x99000000)
                    )
                    .background(GalrotixTheme.colors.surface.primary)
                    .clickable {
                        // With no cta the tap does nothing, and no click event is reported either.
                        activityWidget.cta?.let {
                            widgetClickEvent(activityWidget)
                            openUrl(context, it)
                        }
                    }
                    .swiperModifier(offsetX, enableSwipe) { onDismissRequest(it, activityWidget) }
            ) {
                // The row holds the image stack, the optional text column and one optional
                // trailing element; the column's weight pushes the trailing element to the end.
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(GalrotixTheme.paddings.padding6)
                        .align(Alignment.Center)
                ) {
                    // The image section is always shown, even when showMultipleImages is false, in
                    // which case it holds at most the first art.
                    ImageSection(
                        arts = activityWidget.arts,
                        showMultipleImages = showMultipleImages
                    )
                    // The text column exists only when showMultipleImages is true; without it the
                    // trailing element sits right after the single image.
                    if (showMultipleImages) {
                        // weight(1f) lets the column take the width left after the images and the
                        // trailing element, and the blur radius follows blurAnim in dp.
                        Column(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .blur(blurAnim.value.dp)
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                            content = {
                                Text(
                                    text = activityWidget.title,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .testTag("ACTIVITY_WIDGET_TITLE"),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    style = GalrotixTheme.typography.label.small
                                )
                                if (activityWidget.status == "FINDING_DRIVER") {
                                    // The spacer takes the leftover height, pushing the progress
                                    // indicator to the bottom of the column beneath the title.
                                    Spacer(Modifier.weight(1f))
                                    // In the FINDING_DRIVER status this indicator replaces the
                                    // description entirely, even when a description exists.
                                    FindingActivityWidgetProgressIndicator(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                top = GalrotixTheme.paddings.padding6,
                                                end = GalrotixTheme.paddings.padding24
                                            )
                                    )
                                } else {
                                    // A null description leaves only the title in the column.
                                    activityWidget.description?.let { description ->
                                        Text(
                                            text = description,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .testTag("ACTIVITY_WIDGET_DESCRIPTION"),
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis,
                                            style = GalrotixTheme.typography.body.xSmall
                                        )
                                    }
                                }
                            })
                    }
                    // A plate number takes priority over the close button; for example, a widget
                    // with a plate and any status shows only the plate.
                    if (activityWidget.garleRenNumber != null) {
                        PlateNumber(
                            modifier = Modifier
                                .testTag("ACTIVE_ORDER_PLATE_NUMBER")
                                .padding(horizontal = GalrotixTheme.paddings.padding12)
                                .align(Alignment.CenterVertically),
                            content = activityWidget.garleRenNumber
                        )
                    } else if (activityWidget.status != "FINDING_DRIVER") {
                        // With no plate and the FINDING_DRIVER status, no trailing control is
                        // drawn, so this button is the only in-row way to dismiss; it passes true
                        // to onDismissRequest, whereas a swipe passes false.
                        GalrotixButton(
                            type = ButtonType.Naked,
                            size = ImageSize.Medium,
                            content = ButtonContent.Circle(GalrotixTheme.icons.outlined.cross),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 8.dp)
                                .size(44.dp)
                                .padding(1.dp),
                            contentColor = GalrotixTheme.colors.content.secondary,
                            onClick = {
                                onDismissRequest(true, activityWidget)
                            },
                            contentDescription = stringResource(R.string.close_content_description)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws an 88dp strip along the bottom of the parent that fades from transparent into the
 * secondary background colour at 0.85 alpha and applies the haze effect with the shared haze
 * state. It fades with the same alphaAnim as the card and moves vertically with the same
 * animation, passed in as offsetY, so strip and card appear together.
 */
@Composable
fun BoxScope.FrostedBlurBox(
    alphaAnim: Animatable<Float, AnimationVector1D>,
    haze: FabInteractionState,
    offsetY: Animatable<Float, AnimationVector1D>
) {
    Box(
        Modifier
            .alpha(alphaAnim.value)
            .height(88.dp)
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        MaterialTheme.colors.backgroundSecondary.copy(alpha = 0.85f)
                    )
                )
            )
            .optimizedHazeEffect(haze, Color.Transparent)
            .offset(y = offsetY.value.dp)
            .align(Alignment.BottomCenter)
    )
}

/**
 * Lays out up to three circular art images as an overlapping stack whose width is computed from
 * the image count. When showMultipleImages is false only the first art is used, and an empty arts
 * list gives an empty 52dp slot.
 */
@Composable
private fun RowScope.ImageSection(arts: List<Art>, showMultipleImages: Boolean) {
    // take(3) limits the stack to three images, so a list of five still yields three.
    val visibleArts = if (showMultipleImages) {
        arts.take(3)
    } else {
        // Wrapping firstOrNull in a list and filtering nulls gives an empty list for empty arts
        // instead of a list holding null.
        listOf(arts.firstOrNull()).filterNotNull()
    }
    // count drives both the width formula and whether borders are drawn.
    val count = visibleArts.size
    val imageSize = 52.dp
    // Worked example: with three images, overlap is 26dp and totalWidth is 2 * 26 + 52 = 104dp;
    // with one or zero images the else branch gives 52dp.
    val overlap = imageSize / 2
    // Each extra image overlaps the previous one by half its size.
    val totalWidth = if (count > 1) (count - 1) * overlap + imageSize else 52.dp
    // The explicit width is needed because the children are offset rather than laid out in a row,
    // so the Box would otherwise size to a single image.
    Box(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .width(totalWidth)
    ) {
        // Image i is shifted by i * overlap and given zIndex i, so each later image is drawn over
        // the one before it.
        visibleArts.forEachIndexed { index, art ->
            Box(
                modifier = Modifier
                    .offset(x = overlap * index.toFloat())
                    .size(imageSize)
                    .zIndex(index.toFloat())
                    .clip(CircleShape)
                    .background(GalrotixTheme.colors.surface.background)
                    .conditional(
                        Modifier.border(0.5.dp, GalrotixTheme.colors.border.primary, CircleShape),
                        count > 1
                    )
            ) {
                // Url arts load through RemoteImage and Resource arts through painterResource,
                // both scaled with Fit; the Resource image has no content description.
                when (art) {
                    is Art.Url -> RemoteImage(
                        { art.url },
                        Modifier.testTag("ACTIVITY_WIDGET_IMAGE"),
                        ImageOptions(contentScale = ContentScale2.Fit)
                    )
                    is Art.Resource -> Image(
                        painterResource(art.resId),
                        null,
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}

// ── Previews ──────────────────────────────────────────────────────────────────

@Preview(name = "RedesignedFloatingActivityWidget \u2013 isRedesigned=true", showBackground = true)
@Composable
fun Preview_NewFloatingActivityWidget_Content_On() {
    // The animation values put the widget at rest: no vertical shift, full scale, full opacity and
    // no blur.
    val appearAnim = remember { Animatable(0f) }
    val expandAnim = remember { Animatable(1f) }
    val offsetX = remember { Animatable(0f) }
    val alphaAnim = remember { Animatable(1f) }
    val blurAnim = remember { Animatable(0f) }

    // The two previews differ only in this background colour and in their names.
    val bg = Color(0xFF8B6BB1)
    // One Url art with showMultipleImages true gives a single image, so the stack is 52dp wide and
    // has no border.
    val activityWidget = ActivityWidgetUiModel(
        "در حال آماده سازی",
        "فروشگاه نمونه",
        listOf(Art.Url("https://picsum.photos/seed/a/200")),
        true,
        "https://app.example",
        true,
        "order-123",
        "ride",
        "active",
        null,
    )
    // The theme wraps the content because the widget reads colours, paddings, typography and icons
    // from GalrotixTheme.
    PassengerTheme {
        Box(modifier = Modifier.fillMaxSize().background(bg)) {
            // A fresh haze state is made for the preview; swipe is disabled and every callback is
            // a no-op.
            val haze = FabInteractionState()
            NewFloatingActivityWidgetContent(
                haze = haze,
                appearAnim = appearAnim,
                expandAnim = expandAnim,
                offsetX = offsetX,
                heightDp = 64,
                showMultipleImages = true,
                activityWidget = activityWidget,
                enableSwipe = false,
                onDismissRequest = { _, _ -> },
                widgetViewEvent = { _ -> },
                widgetClickEvent = { _ -> },
                alphaAnim = alphaAnim,
                blurAnim = blurAnim
            )
        }
    }
}

/**
 * Same setup as the preview above, drawn over a light background instead.
 */
@Preview(name = "RedesignedFloatingActivityWidget \u2013 isRedesigned=false", showBackground = true)
@Composable
fun Preview_RedesignedFloatingActivityWidget_Off() {
    val appearAnim = remember { Animatable(0f) }
    val expandAnim = remember { Animatable(1f) }
    val offsetX = remember { Animatable(0f) }
    val alphaAnim = remember { Animatable(1f) }
    val blurAnim = remember { Animatable(0f) }

    val bg = Color(0xFFF7F7F7)
    val activityWidget = ActivityWidgetUiModel(
        "در حال آماده سازی",
        "فروشگاه نمونه",
        listOf(Art.Url("https://picsum.photos/seed/a/200")),
        true,
        "https://app.example",
        true,
        "order-123",
        "ride",
        "active",
        null,
    )
    PassengerTheme {
        Box(modifier = Modifier.fillMaxSize().background(bg)) {
            val haze = FabInteractionState()
            NewFloatingActivityWidgetContent(
                haze = haze,
                appearAnim = appearAnim,
                expandAnim = expandAnim,
                offsetX = offsetX,
                heightDp = 64,
                showMultipleImages = true,
                activityWidget = activityWidget,
                enableSwipe = false,
                onDismissRequest = { _, _ -> },
                widgetViewEvent = { _ -> },
                widgetClickEvent = { _ -> },
                alphaAnim = alphaAnim,
                blurAnim = blurAnim
            )
        }
    }
}

/**
 * Adds horizontal swipe-to-dismiss that drives the shared offset Animatable in pixels. Drags move
 * the offset with growing resistance, and on release the card either flies off the screen and
 * reports the swipe, or springs back to 0. After a successful swipe, isSwiping stays true, so
 * further drags and releases are ignored for as long as this modifier remains in the composition.
 */
@Composable
private fun Modifier.swiperModifier(
    offset: Animatable<Float, AnimationVector1D>,
    enabled: Boolean,
    onSwipe: (Boolean) -> Unit
): Modifier {
    // Width comes from the configuration in dp and is converted to pixels, so the fling target and
    // the resistance scale match offset's pixel units.
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // screenWidth is both the clamp for the offset and the end point of a dismiss animation.
    val screenWidth = with(density) { configuration.screenWidthDp.dp.toPx() }
    // Worked example: at density 2 the threshold is 120px, so a release at 130px dismisses and a
    // release at 100px springs back.
    val swipeThreshold = with(density) { 60.dp.toPx() }
    val scope = rememberCoroutineScope()
    // Remembered per composition, so a finished swipe blocks gesture handling until this modifier
    // leaves the composition.
    var isSwiping by remember { mutableStateOf(false) }
    // The handler is passed to conditional together with enabled, the same helper that gates the
    // border in ImageSection.
    return conditional(
        Modifier.pointerInput(enabled) {
            // pointerInput is keyed on enabled, so toggling it restarts this block, and a disabled
            // state installs no detector.
            if (!enabled) return@pointerInput
            // detectHorizontalDragGestures only claims horizontal drags, leaving vertical
            // scrolling to other handlers.
            detectHorizontalDragGestures(
                onDragEnd = {
                    if (!isSwiping) {
                        // Animation runs in the remembered scope because Animatable's animate and
                        // snap functions suspend, while the gesture callbacks are plain lambdas.
                        scope.launch {
                            // Only the distance counts, so a card dragged far enough in either
                            // direction is dismissed.
                            if (abs(offset.value) > swipeThreshold) {
                                isSwiping = true
                                // The card flies off in the direction it was already moved, and
                                // onSwipe(false) is called only after the animation finishes.
                                offset.animateTo(if (offset.value > 0f) screenWidth else -screenWidth)
                                onSwipe(false)
                            } else {
                                // Below the threshold the card animates back to its rest position.
                                offset.animateTo(0f)
                            }
                        }
                    }
                },
                onHorizontalDrag = { _, dragAmount ->
                    if (!isSwiping) {
                        // The further the widget already is from its rest position, the less it follows the drag.
                        val progress =
                            (abs(offset.value) / screenWidth).coerceIn(0f, 1f)
                        // The easing of 1 - progress is 1 at rest and 0 at a full screen width, so
                        // resistance rises as the card travels; at rest, a 10px drag moves the
                        // card 8px.
                        val adjustedDrag =
                            dragAmount * FastOutSlowInEasing.transform(1f - progress) * 0.8f
                        // The drag is subtracted, so the offset moves opposite to the sign of
                        // dragAmount, and the result is clamped to one screen width either way.
                        val target = (offset.value - adjustedDrag)
                            .coerceIn(-screenWidth, screenWidth)
                        // Each drag event launches its own snap to the computed target.
                        scope.launch {
                            // snapTo jumps without animation, so the card follows the finger frame
                            // by frame.
                            offset.snapTo(target)
                        }
                    }
                }
            )
        },
        enabled
    )
}
