/*
 * Renders a floating pill-shaped activity card pinned to the bottom of its container. The card
 * shows overlapping images, a title with either a description or a progress indicator, and a plate
 * number or close button. The caller owns every Animatable and drives appearance, scale, alpha,
 * text blur and horizontal offset; this code only reads them during composition, except offsetX,
 * which the swipe modifier also writes while the user drags. A tap on a widget with a non-null cta
 * reports widgetClickEvent and then opens that URL. Dismissal is reported through onDismissRequest
 * with true from the close button and false from a completed swipe.
 */
package app.orderhistory.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.advancedShadow
import app.designsystem.extension.conditional
import app.theme2.GalrotixTheme
import app.theme2.PassengerTheme
import app.view.util.openUrl
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import hazeeffect.blurEffect
import platenumber.PlateNumber
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.feature.superapp.R
import dev.chrisbanes.haze.HazeState
import kotlin.math.abs

/**
 * Preview of the widget over a purple backdrop with text content visible and the swiper disabled.
 */
@Preview(showBackground = true, name = "RedesignedNewFloatingActivityWidgetContent")
@Composable
fun Preview_RedesignedNewFloatingActivityWidgetContent_Content_On() {
    // Every Animatable starts at its resting value: no vertical shift, full scale, no horizontal
    // offset, fully opaque and unblurred, so the preview shows the settled state without running
    // any animation.
    val appearAnimatable = remember { Animatable(0f) }
    val scaleAnimatable = remember { Animatable(1f) }
    val offsetXAnimatable = remember { Animatable(0f) }
    val alphaAnimatable = remember { Animatable(1f) }
    val blurRadiusAnimatable = remember { Animatable(0f) }
    // Sample widget built positionally; its arts list holds a single remote URL image, so
    // ImageSection renders one circle.
    val activityWidget = ActivityWidget(
        "در حال آماده سازی",
        "افق کوروش بهرود",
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
        Box(modifier = Modifier.fillMaxSize().background(Color(0xFF8B6BB1))) {
            // No-op callbacks, so taps, views and dismissals have no effect in the preview.
            RedesignedNewFloatingActivityWidgetContent(
                haze = HazeState(),
                appearAnim = appearAnimatable,
                expandAnim = scaleAnimatable,
                offsetX = offsetXAnimatable,
                heightInDp = 64,
                showTextContent = true,
                activityWidget = activityWidget,
                shouldUseSwiper = false,
                onDismissRequest = { _, _ -> },
                widgetViewEvent = {},
                widgetClickEvent = {},
                alphaAnim = alphaAnimatable,
                blurAnim = blurRadiusAnimatable,
            )
        }
    }
}

/**
 * Same setup as the preview above, differing only in the light grey backdrop, for checking the
 * pill against a pale background.
 */
@Preview(showBackground = true, name = "RedesignedNewFloatingActivityWidgetContent – isRedesigned=false")
@Composable
fun Preview_RedesignedNewFloatingActivityWidgetContent_Off() {
    val appearAnimatable = remember { Animatable(0f) }
    val scaleAnimatable = remember { Animatable(1f) }
    val offsetXAnimatable = remember { Animatable(0f) }
    val alphaAnimatable = remember { Animatable(1f) }
    val blurRadiusAnimatable = remember { Animatable(0f) }
    val activityWidget = ActivityWidget(
        "در حال آماده سازی",
        "افق کوروش بهرود",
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
        Box(modifier = Modifier.fillMaxSize().background(Color(0xFFF7F7F7))) {
            RedesignedNewFloatingActivityWidgetContent(
                haze = HazeState(),
                appearAnim = appearAnimatable,
                expandAnim = scaleAnimatable,
                offsetX = offsetXAnimatable,
                heightInDp = 64,
                showTextContent = true,
                activityWidget = activityWidget,
                shouldUseSwiper = false,
                onDismissRequest = { _, _ -> },
                widgetViewEvent = {},
                widgetClickEvent = {},
                alphaAnim = alphaAnimatable,
                blurAnim = blurRadiusAnimatable,
            )
        }
    }
}

/**
 * showTextContent toggles the text column and also makes ImageSection show up to three images
 * instead of only the first. heightInDp fixes the pill height, and shouldUseSwiper turns on
 * drag-to-dismiss through swiperModifier.
 */
@Composable
internal fun RedesignedNewFloatingActivityWidgetContent(
    haze: HazeState,
    appearAnim: Animatable<Float, AnimationVector1D>,
    expandAnim: Animatable<Float, AnimationVector1D>,
    offsetX: Animatable<Float, AnimationVector1D>,
    heightInDp: Int,
    showTextContent: Boolean,
    activityWidget: ActivityWidget,
    shouldUseSwiper: Boolean,
    onDismissRequest: (Boolean, ActivityWidget) -> Unit,
    widgetViewEvent: (ActivityWidget) -> Unit,
    widgetClickEvent: (ActivityWidget) -> Unit,
    alphaAnim: Animatable<Float, AnimationVector1D>,
    blurAnim: Animatable<Float, AnimationVector1D>,
) {
    // Keyed on Unit, so the view event fires once each time this content enters composition, not
    // on recomposition, and not again if activityWidget changes while it stays composed.
    LaunchedEffect(Unit) { widgetViewEvent(activityWidget) }
    val context = LocalContext.current

    // Full-size transparent layer so the card can be aligned to the bottom centre of whatever
    // space the caller provides.
    Box(modifier = Modifier.fillMaxSize().background(Color.Transparent)) {
        // This wrapper sizes to the pill including its 18dp horizontal padding. Because the inner
        // clickable comes after that padding in the chain, taps in the padding strips land here
        // and trigger the same cta handling.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .clickable {
                    // With a null cta the tap does nothing, not even the click event.
                    activityWidget.cta?.let {
                        widgetClickEvent(activityWidget)
                        openUrl(context, it)
                    }
                },
        ) {
            // Modifier order matters here. Alpha covers everything. appearAnim.value is read
            // directly as dp, while offsetX.value is pixels converted to dp, matching the pixel
            // units the swipe gesture writes. Inside apply, value is expandAnim.value, and
            // graphicsLayer scales around the centre without changing layout size. blurEffect
            // comes after clip, so anything it draws stays inside the rounded shape.
            Box(
                modifier = Modifier
                    .background(Color.Transparent)
                    .align(Alignment.BottomCenter)
                    .alpha(alphaAnim.value)
                    .padding(horizontal = 18.dp)
                    .offset(y = appearAnim.value.dp)
                    .offset(x = with(LocalDensity.current) { offsetX.value.toDp() })
                    .graphicsLayer { expandAnim.apply { scaleX = value; scaleY = value } }
                    .height(heightInDp.dp)
                    .advancedShadow(
                        Color.Black,
                        0.08f,
                        999.dp,
                        10.dp,
                    )
                    .advancedShadow(
                        Color.Black,
                        0.08f,
                        999.dp,
                        10.dp,
                        8.dp,
                    )
                    .clip(GalrotixTheme.shapes.roundFull)
                    .blurEffect(haze)
                    .clickable {
                        // Same cta rule as the outer wrapper: the click event is reported first,
                        // then the URL is opened.
                        activityWidget.cta?.let {
                            widgetClickEvent(activityWidget)
                            openUrl(context, it)
                        }
                    }
                    .swiperModifier(
                        swipeDragAnimatable = offsetX,
                        isVisible = shouldUseSwiper,
                        onDismissRequest = {
                            onDismissRequest(it, activityWidget)
                        },
                    ),
            ) {
                // Children are laid out in order: the image stack, the optional text column, then
                // either a plate number or a close button at the end, all inset 4dp inside the
                // pill.
                Row(
                    modifier = Modifier.fillMaxSize().padding(4.dp).align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Image section
                    ImageSection(
                        arts = activityWidget.arts,
                        isExpanded = showTextContent,
                    )

                    // Text section
                    if (showTextContent) {
                        // weight(1f) lets the column absorb the leftover width, pushing the
                        // trailing plate or button to the end. blurAnim.value is read as dp, so 0
                        // leaves the text sharp.
                        Column(
                            modifier = Modifier.padding(start = 8.dp)
                                .blur(
                                    blurAnim.value.dp,
                                )
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // One line with ellipsis so a long title cannot grow the fixed-height
                            // pill.
                            Text(
                                text = activityWidget.title,
                                style = GalrotixTheme.typography.label.small,
                                modifier = Modifier.fillMaxWidth().testTag("ACTIVITY_WIDGET_TITLE"),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            // A status of exactly "FINDING_DRIVER" replaces the description with a
                            // progress indicator; the same status also hides the close button
                            // below when there is no plate number.
                            if (activityWidget.status == "FINDING_DRIVER") {
                                FindingActivityWidgetProgressIndicator(
                                    modifier = Modifier.fillMaxWidth().padding(
                                        end = GalrotixTheme.paddings.padding24,
                                        top = GalrotixTheme.paddings.padding8,
                                    )
                                )
                            } else {
                                // A null description leaves only the title in the column.
                                activityWidget.description?.let {
                                    Text(
                                        text = it,
                                        style = GalrotixTheme.typography.body.xSmall,
                                        modifier = Modifier.fillMaxWidth()
                                            .testTag("ACTIVITY_WIDGET_DESCRIPTION"),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }
                            }
                        }
                    }
                    // Plate number, or close button
                    if (activityWidget.garleRenNumber != null) {
                        // A non-null plate number takes priority over the close button whatever
                        // the status.
                        PlateNumber(
                            content = activityWidget.garleRenNumber,
                            modifier = Modifier
                                .testTag("ACTIVE_ORDER_PLATE_NUMBER")
                                .padding(horizontal = GalrotixTheme.paddings.padding12)
                                .align(Alignment.CenterVertically),
                        )
                    } else if (activityWidget.status != "FINDING_DRIVER") {
                        // The button is 44dp after an 8dp start gap. Clicking it dismisses with
                        // true, unlike the swipe path, which reports false.
                        GalrotixButton(
                            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp).size(44.dp).padding(1.dp),
                            type = ButtonType.Naked,
                            contentColor = GalrotixTheme.colors.content.secondary,
                            contentDescription = stringResource(R.string.close_content_description),
                            content = ButtonContent.Circle(
                                icon = GalrotixTheme.icons.outlined.cross,
                            ),
                            size = ImageSize.Medium,
                            onClick = { onDismissRequest(true, activityWidget) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the leading images as a row of circles where each one overlaps its neighbour by half its
 * width.
 */
@Composable
private fun RowScope.ImageSection(arts: List<Art>, isExpanded: Boolean) {
    // Expanded shows at most the first three arts; collapsed shows only the first. An empty list
    // yields no images in either case.
    val itemArts = if (isExpanded) arts.take(3) else listOfNotNull(arts.firstOrNull())
    val imageSize = 44.dp
    val hasMultiple = itemArts.size > 1
    // stepPx is a Dp despite its name: half of 44dp, i.e. 22dp, the horizontal shift between
    // neighbouring circles.
    val stepPx = imageSize / 2
    // For several images the width reaches the last circle's right edge: three images give 22dp ×
    // 2 + 44dp = 88dp, two give 66dp. A single image, or none, gets a fixed 52dp.
    val containerWidth = if (hasMultiple) stepPx * (itemArts.size - 1) + imageSize else 52.dp

    Box(
        modifier = Modifier.align(Alignment.CenterVertically).width(containerWidth),
    ) {
        // zIndex equal to the index draws later images above earlier ones. The thin circular
        // border is gated on hasMultiple through conditional.
        itemArts.forEachIndexed { index, art ->
            Box(
                modifier = Modifier
                    .offset(x = stepPx * index.toFloat())
                    .size(imageSize)
                    .zIndex(index.toFloat())
                    .clip(CircleShape)
                    .background(GalrotixTheme.colors.surface.inversePrimary.copy(alpha = 0.15f))
                    .padding(4.dp)
                    .conditional(
                        Modifier.border(
                            width = 0.5.dp,
                            color = GalrotixTheme.colors.border.primary,
                            shape = CircleShape,
                        ),
                        hasMultiple,
                    ),
            ) {
                // URL arts load remotely with Fit scaling and carry a test tag; resource arts draw
                // a local painter with no content description.
                when (art) {
                    is Art.Url ->
                        RemoteImage(
                            imageModel = { art.url },
                            options = ImageOptions(contentScale = ContentScale2.Fit),
                            modifier = Modifier.testTag("ACTIVITY_WIDGET_IMAGE"),
                        )

                    is Art.Resource ->
                        Image(
                            painter = painterResource(art.resId),
                            contentDescription = null,
                            contentScale = androidx.compose.ui.layout.ContentScale.Fit,
                        )
                }
            }
        }
    }
}

/**
 * Adds drag-to-dismiss by writing pixel offsets into swipeDragAnimatable, the same Animatable the
 * pill reads for its x offset.
 */
@Composable
private fun Modifier.swiperModifier(
    swipeDragAnimatable: Animatable<Float, AnimationVector1D>,
    isVisible: Boolean,
    onDismissRequest: (Boolean) -> Unit,
): Modifier {
    // man is the screen width in pixels; it bounds the drag and is the off-screen target when a
    // swipe dismisses.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    val density = LocalDensity.current
    val man = with(density) { screenWidthDp.toPx() }
    // Releasing beyond 60dp either way dismisses; at density 3 that is 180px.
    val dismissThreshold = with(density) { 60.dp.toPx() }
    // The gesture callbacks are not suspending, so snapTo and animateTo are launched in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()
    // Set while a release animation runs so that drags and further releases are ignored until it
    // finishes. It is remembered so it survives recomposition.
    var dismissed by remember { mutableStateOf(false) }

    // pointerInput is keyed on isVisible, so toggling the flag restarts the gesture block, which
    // exits at once when swiping is disabled.
    return conditional(
        Modifier.pointerInput(isVisible) {
            if (!isVisible) return@pointerInput
            // Each drag step moves the offset opposite to dragAmount, scaled by 0.8 and by an
            // easing of how far the offset is from centre. At the centre resistance is 1, so a
            // -10px drag moves the offset to +8px. At ±man resistance drops to 0, and the result
            // is also clamped to ±man. Every step snaps the value in its own launched coroutine.
            detectHorizontalDragGestures(
                onDragEnd = {
                    if (dismissed) return@detectHorizontalDragGestures
                    scope.launch {
                        // Marked before any animation starts so drags arriving during it are
                        // dropped.
                        dismissed = true
                        when {
                            // Only the offset at release is compared; drag velocity plays no part.
                            // With a 180px threshold, releasing at 200px takes this branch.
                            swipeDragAnimatable.value > dismissThreshold -> {
                                // Swipe right – animate fully off-screen to the right
                                val target = man - swipeDragAnimatable.value
                                // The target works out to value + (man - value) = man. For
                                // example, from 200px with man at 1080px, the offset animates
                                // 880px further to 1080px over 160ms.
                                swipeDragAnimatable.animateTo(
                                    targetValue = swipeDragAnimatable.value + target,
                                    animationSpec = tween(160, easing = FastOutSlowInEasing),
                                )
                                // Called only after animateTo returns, so the card is already
                                // off-screen when dismissal is reported.
                                onDismissRequest(false)
                            }

                            // Mirror of the right-hand case for offsets below -dismissThreshold.
                            swipeDragAnimatable.value < -dismissThreshold -> {
                                // Swipe left – animate fully off-screen to the left
                                val target = -man - swipeDragAnimatable.value
                                // Works out to exactly -man, the left screen edge in pixels.
                                swipeDragAnimatable.animateTo(
                                    targetValue = swipeDragAnimatable.value + target,
                                    animationSpec = tween(160, easing = FastOutSlowInEasing),
                                )
                                onDismissRequest(false)
                            }

                            else -> {
                                // Spring back to center
                                swipeDragAnimatable.animateTo(targetValue = 0f, animationSpec = spring())
                            }
                        }
                        // Reset after every branch, including a dismissal, so gestures are
                        // accepted again once the animation completes; the offset itself stays
                        // where the animation ended.
                        dismissed = false
                    }
                },
                onHorizontalDrag = { _, dragAmount ->
                    if (dismissed) return@detectHorizontalDragGestures
                    // Resistance increases as the widget moves away from center,
                    // giving a rubber-band feel at the edges
                    val fraction = (abs(swipeDragAnimatable.value) / man).coerceIn(0f, 1f)
                    val resistance = FastOutSlowInEasing.transform(1f - fraction)
                    val adjustedDelta = dragAmount * resistance * 0.8f
                    val newValue =
                        (swipeDragAnimatable.value - adjustedDelta).coerceIn(-man, man)
                    scope.launch { swipeDragAnimatable.snapTo(newValue) }
                },
            )
        },
        isVisible,
    )
}
