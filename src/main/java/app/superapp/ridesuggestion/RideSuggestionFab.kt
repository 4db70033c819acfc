package app.superapp.ridesuggestion

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import compose.extension.toComposeColorOrNull
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.NetworkImage
import app.designsystem.extension.advancedShadow
import app.designsystem.extension.slideDown
import app.designsystem.extension.slideUpEnter
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import compose.util.awaitSmoothFrames
import deeplink.DeepLinkDefinition.Companion as DeepLinkFactory
import dev.chrisbanes.haze.HazeState
import hazeeffect.blurEffect
import hazeeffect.optimizedHazeEffect
import kotlinx.coroutines.delay
import taldalia.RideSuggestionPlaceUiModel as BaseLocationUiModel
import taxi.tap30.passenger.domain.entity.Coordinates as LocationUiModel
import taldalia.RideSuggestionFabUiModel
import taldalia.SuperAppRideSuggestionStyleUiModel
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.superapp.R
import kotlin.math.roundToInt

private val FabHeight = 48.dp
private val ImageSize = 32.dp
private val PillHeight = 60.dp

private const val MAX_PULSE_COUNT = 2
/**
 * Dividing by 0.6 makes the sweep travel beyond the pill's width plus height, so the band fully
 * leaves the content before it is hidden.
 */
private const val SHINE_VISIBLE_FRACTION = 0.6f
/**
 * Used in three ways: as the cap on travel distance, as the offset that hides the shine, and as
 * the millisecond budget of one sweep plus its trailing wait.
 */
private const val SHINE_MAX_DISTANCE = 2000f

// Distance the shine travels across the content; an unmeasured content gets the maximum.
private fun IntSize.shineVisibleDistance(): Float =
    if (this == IntSize.Zero) SHINE_MAX_DISTANCE
    else ((width + height) / SHINE_VISIBLE_FRACTION).coerceAtMost(SHINE_MAX_DISTANCE)

/**
 * Compact pill variant. The round icon always shows, and the route text expands beside it only
 * while visible.
 */
@Composable
fun RedesignedFabContent(
    dalraTo: RideSuggestionFabUiModel,
    visible: Boolean,
    haze: HazeState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .height(FabHeight)
            .advancedShadow(
                color = Color.Black,
                alpha = 0.08f,
                cornerRadius = 999.dp,
                blurRadius = 40.dp,
                offsetY = 8.dp,
            )
            .advancedShadow(
                color = Color.Black,
                alpha = 0.08f,
                cornerRadius = 999.dp,
                blurRadius = 20.dp,
                offsetX = 1.dp,
            )
            .clip(GalrotixTheme.shapes.pill)
            .blurEffect(haze)
            .clickable(onClick = onClick)
            .padding(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 44.dp circle plus the row's 2.dp padding on each side fills the 48.dp fab height.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(
                    brush = Brush.horizontalGradient(
                        colorStops = arrayOf(
                            0f to Color(0xFF6A30B1),
                            0.404f to Color(0xFF291946),
                            1f to Color(0xFF291946),
                        )
                    )
                )
                .padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            RideSuggestionIcon(iconUrl = dalraTo.iconUrl)
        }
        AnimatedVisibility(
            visible = visible,
        ) {
            Box(
                modifier = Modifier
                    .height(44.dp)
                    .padding(start = GalrotixTheme.paddings.padding16),
                contentAlignment = Alignment.TopStart
            ) {
                SuperAppRideSuggestionContent(
                    modifier = Modifier.align(Alignment.Center),
                    origin = dalraTo.origin.title,
                    destination = dalraTo.destination.title,
                    color = Color(0xFF2C2942),
                )
            }
        }
    }
}

/**
 * Animated pill that slides in, expands into the route text, then sweeps a shine across itself.
 * Clicking it opens a ride preview for the suggestion.
 */
@Composable
fun SuperAppRideSuggestionFab(
    dalraTo: RideSuggestionFabUiModel,
    visible: Boolean,
    haze: HazeState,
    onRideSuggestionShown: (dalraTo: RideSuggestionFabUiModel) -> Unit,
    onRideSuggestionClick: (dalraTo: RideSuggestionFabUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    val sollafenNavigator = LocalSollafenNavigator.current
    // Keyed on the model, so the callback fires once per distinct suggestion rather than on every
    // recomposition, whether or not the fab is visible.
    LaunchedEffect(dalraTo) {
        onRideSuggestionShown(dalraTo)
    }
    var visibility by remember { mutableStateOf(false) }
    var hideIcon by remember { mutableStateOf(false) }
    var shouldShowIcon by remember { mutableStateOf(false) }
    // Holds the shine offset in pixels that shineModifier reads. It stays 0, and therefore
    // invisible, until the first pulse.
    val paddingAnimation = remember { Animatable(0f) }

    // Stays IntSize.Zero until the first layout. shineVisibleDistance treats that as the maximum
    // distance.
    var contentSize by remember { mutableStateOf(IntSize.Zero) }

    // 10.dp while only the icon shows and 8.dp once the text is expanded.
    val compactPadding by animateDpAsState(
        targetValue = if (hideIcon) 8.dp else 10.dp,
        animationSpec = tween(200),
        label = "ride-suggestion-icon-padding"
    )
    // The sequence is: slide the pill in, wait for its 200 ms enter animation, expand the route
    // text, and start the shine one second later. If visible changes midway, the sequence is
    // cancelled and restarted from the new value.
    LaunchedEffect(visible) {
        if (visible) {
            awaitSmoothFrames()
            visibility = true
            delay(200)
            awaitSmoothFrames()
            hideIcon = true
            delay(1000)
            shouldShowIcon = true
        } else {
            shouldShowIcon = false
            // A sweep cut short by the hide would otherwise stay drawn where it stopped.
            paddingAnimation.snapTo(SHINE_MAX_DISTANCE)
            hideIcon = false
            delay(200)
            visibility = false
        }
    }

    // Sweeps a shine across the fab a fixed number of times once it is fully shown.
    LaunchedEffect(shouldShowIcon) {
        if (shouldShowIcon) {
            repeat(MAX_PULSE_COUNT) {
                delay(1000)
                val shineDistance = contentSize.shineVisibleDistance()
                // This equals shineDistance rounded, so the sweep runs at one pixel per
                // millisecond. A 300 by 60 pixel pill gives 360 / 0.6 = 600 pixels and 600 ms, and
                // an unmeasured pill gives 2000 ms.
                val durationMillis = (SHINE_MAX_DISTANCE * shineDistance / SHINE_MAX_DISTANCE).roundToInt()
                // Each pulse restarts from 0, where nothing is drawn, so no partial shine flashes
                // in before the sweep.
                paddingAnimation.snapTo(0f)
                paddingAnimation.animateTo(
                    targetValue = shineDistance,
                    animationSpec = tween(durationMillis = durationMillis, easing = LinearEasing)
                )

                // Snapping to SHINE_MAX_DISTANCE hides the shine, because shineModifier draws
                // nothing at that value. The sweep therefore does not linger at its end position.
                paddingAnimation.snapTo(SHINE_MAX_DISTANCE)
                // This pads each pulse to a fixed 3000 ms (1000 ms wait, the sweep, then the rest
                // of 2000 ms) whatever the pill size. With an unmeasured pill the wait here is
                // zero.
                delay((SHINE_MAX_DISTANCE - durationMillis).toLong())
            }
        }
    }
    AnimatedVisibility(
        modifier = modifier,
        visible = visibility,
        enter = slideUpEnter(animationSpec = tween(200)),
        exit = slideDown(animationSpec = tween(200))
    ) {
        Box(
            modifier = Modifier
                .onSizeChanged { newSize: IntSize -> contentSize = newSize }
                .parentModifier(
                    haze = haze,
                    animatedRatio = { paddingAnimation.value },
                    onClick = {
                        onRideSuggestionClick(dalraTo)
                        sollafenNavigator.navigateToScreen(
                            SollafenScreen.Request.Home(
                                DeepLinkFactory.createForRidePreview(
                                    origin = dalraTo.origin.location.toLatLng(),
                                    destination = listOf(dalraTo.destination.location.toLatLng()),
                                    null,
                                    null,
                                )
                            )
                        )
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .contentModifier(dalraTo.style),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Box(
                    modifier = Modifier.padding(
                        horizontal = compactPadding,
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    RideSuggestionIcon(iconUrl = dalraTo.iconUrl)
                }
                AnimatedVisibility(
                    modifier = Modifier,
                    visible = hideIcon,
                ) {
                    SuperAppRideSuggestionContent(
                        modifier = Modifier.height(40.dp),
                        origin = dalraTo.origin.title,
                        destination = dalraTo.destination.title,
                        color = dalraTo.style?.textColor?.toComposeColorOrNull()
                            ?: GalrotixTheme.colors.content.onInverse,
                    )
                }
            }
        }
    }
}

@Composable
private fun RideSuggestionIcon(
    iconUrl: String?
) {
    // With no URL, the bundled car icon is shown instead of loading one.
    if (iconUrl != null) {
        NetworkImage(
            modifier = Modifier.height(40.dp).size(ImageSize),
            model = iconUrl,
            imageOptions = remember { ImageOptions(contentDescription = null, contentScale = ContentScale2.Fit) }
        )
    } else {
        Image(
            modifier = Modifier.height(40.dp).size(ImageSize),
            painter = painterResource(R.drawable.ic_car_with_star),
            contentDescription = null,
        )
    }
}

@Composable
private fun Modifier.contentModifier(rideSuggestionStyle: SuperAppRideSuggestionStyleUiModel?): Modifier {
    // The 10.dp padding insets this inner pill inside the outer one. When the style or a color is
    // absent, the border and gradient fall back to the purple defaults. Past the 0.33 stop, the
    // end color fills the rest.
    return padding(10.dp)
        .clip(GalrotixTheme.shapes.pill)
        .shadow(
            elevation = 8.dp,
            ambientColor = Color(0x20FFFFFF),
            spotColor = Color(0x20FFFFFF)
        )
        .border(
            width = 1.dp,
            color = rideSuggestionStyle?.borderColor?.toComposeColorOrNull() ?: Color(0xFF291946),
            shape = GalrotixTheme.shapes.pill
        )
        .background(
            brush = Brush.linearGradient(
                colorStops = arrayOf(
                    0f to (rideSuggestionStyle?.backgroundGradientStartColor?.toComposeColorOrNull() ?: Color(0xFF6A30B1)),
                    0.33f to (rideSuggestionStyle?.backgroundGradientEndColor?.toComposeColorOrNull() ?: Color(0xFF291946)),
                )
            )
        )
}

@Composable
private fun Modifier.parentModifier(
    haze: HazeState,
    animatedRatio: () -> Float,
    onClick: () -> Unit,
): Modifier =
    height(PillHeight)
        .clip(GalrotixTheme.shapes.pill)
        .background(
            brush = Brush.linearGradient(
                colors = listOf(
                    Color.LightGray.copy(alpha = 0.6f),
                    Color.LightGray.copy(alpha = 0.5f),
                    Color.LightGray.copy(alpha = 0.6f)
                ),
                start = Offset(0f, Float.POSITIVE_INFINITY),
                end = Offset(Float.POSITIVE_INFINITY, 0f)
            )
        )
        .optimizedHazeEffect(
            haze = haze,
            backgroundColor = Color(0xFF291946),
        )
        .border(
            width = 1.5.dp,
            brush = Brush.linearGradient(
                colors = listOf(
                    Color.White.copy(alpha = 1f),
                    Color.White.copy(alpha = 0f),
                    Color.White.copy(alpha = 1f)
                ),
                start = Offset(0f, Float.POSITIVE_INFINITY),
                end = Offset(Float.POSITIVE_INFINITY, 0f)
            ),
            shape = GalrotixTheme.shapes.pill
        )
        .shineModifier(shineOffset = animatedRatio, shineAlpha = 0.5f)
        .clip(shape = GalrotixTheme.shapes.pill)
        .clickable(onClick = onClick)

// Draws a diagonal white shine over the content; nothing is drawn while the offset is outside (0, SHINE_MAX_DISTANCE).
private fun Modifier.shineModifier(shineOffset: () -> Float, shineAlpha: Float): Modifier =
    graphicsLayer()
        .drawWithContent {
            drawContent()

            val sizeVal = shineOffset()
            // The values 0 and SHINE_MAX_DISTANCE both mean "off". The animation rests at one or
            // the other between sweeps.
            if (sizeVal <= 0f || sizeVal >= SHINE_MAX_DISTANCE) return@drawWithContent

            drawRect(
                brush = Brush.linearGradient(
                    colorStops = arrayOf(
                        0.3f to Color.Transparent,
                        0.5f to Color.White.copy(alpha = shineAlpha),
                        0.7f to Color.Transparent
                    ),
                    start = Offset(size.width, 0f),
                    end = Offset(size.width - sizeVal, sizeVal)
                )
            )
        }

@Preview(name = "Expandable - Light", showBackground = false,uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Expandable - Dark", showBackground = false ,uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun ExpandableAnimatedFabPreview() {
    PassengerPreviewTheme {
        Box(Modifier.padding(16.dp)) {
            Box(
                modifier = Modifier.background(
                    brush = Brush.linearGradient(
                        colorStops = arrayOf(
                            0f to Color(0xFF294BF1),
                            0.33f to Color(0xFF1A66C6),
                        )
                    )
                )
            ) {
                SuperAppRideSuggestionFab(
                    modifier = Modifier,
                    dalraTo = RideSuggestionFabUiModel(
                        origin = BaseLocationUiModel(
                            title = "ستارخان",
                            location = LocationUiModel(
                                latitude = 35.6892,
                                longitude = 51.389,
                            )
                        ),
                        destination = BaseLocationUiModel(
                            title = "ونک",
                            location = LocationUiModel(
                                latitude = 35.6892,
                                longitude = 51.389,
                            )
                        ),
                        iconUrl = "http://google.com",
                        style = SuperAppRideSuggestionStyleUiModel(
                            backgroundGradientStartColor = "#5472F5",
                            backgroundGradientEndColor = "#1A66C6",
                            borderColor = "#1A66C6",
                            textColor = "#FFFFFF",
                        )
                    ),
                    visible = true,
                    haze = HazeState(),
                    onRideSuggestionShown = {},
                    onRideSuggestionClick = {}
                )
            }
        }
    }
}

@Preview(name = "Legacy - Light",showBackground = false , uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Legacy - Dark",showBackground = false ,uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun ExpandableAnimatedFabLegacyPreview() {
    PassengerPreviewTheme {
        RedesignedFabContent(
            modifier = Modifier,
            dalraTo = RideSuggestionFabUiModel(
                origin = BaseLocationUiModel(
                    title = "ستارخان",
                    location = LocationUiModel(
                        latitude = 35.6892,
                        longitude = 51.389,
                    )
                ),
                destination = BaseLocationUiModel(
                    title = "ونک",
                    location = LocationUiModel(
                        latitude = 35.6892,
                        longitude = 51.389,
                    )
                ),
                iconUrl = "http://google.com",
                style = null
            ),
            visible = true,
            haze = HazeState(),
            onClick = {},
        )
    }
}
