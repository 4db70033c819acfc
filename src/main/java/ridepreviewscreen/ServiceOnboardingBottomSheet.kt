/*
 * Shows a service's onboarding content in a draggable bottom sheet: a hero image or looping Lottie
 * animation, a title, a description, an optional feature list, and a close button pinned to the
 * top-end corner. A nested scroll connection sends vertical drags to ServiceOnboardingDragState
 * when the content is scrolled to its top or the sheet is already pulled down. The sheet is drawn
 * shifted down by dragState.offsetPx. When a fling is released while the sheet is offset, settle
 * runs with the latest velocity threshold and the latest dismiss callback.
 */
package ridepreviewscreen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.safeClickable
import app.designsystem.extension.testTag
import ridepreview.OnboardingMediaType as MediaType2
import ridepreview.OnboardingBottomSheet
import ridepreview.OnboardingFeature
import app.theme2.GalrotixTheme
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList
import taxi.tap30.passenger.core.compose.R

/**
 * Layout dimensions for the composables below. featureTopPadding is also the bottom padding of a
 * feature row that has a divider.
 */
private val horizontalPadding = 24.dp
private val topPadding = 16.dp
private val bottomPadding = 8.dp
/**
 * Used only as the bottom padding of the last feature row.
 */
private val featureRowSpacing = 24.dp
private val featureTopPadding = 12.dp
private val featureIconWidth = 64.dp
private val featureIconSize = 24.dp
private val featureRowEndPadding = 16.dp
private val dividerHeight = 1.dp
/**
 * The visible circle of the close button; its touch target is enlarged separately by
 * minimumInteractiveComponentSize.
 */
private val closeButtonSize = 40.dp
private val closeButtonOffset = 12.dp
private val PREVIEW_SHEET_HEIGHT = 640.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ServiceOnboardingBottomSheet(
    onboarding: OnboardingBottomSheet,
    dragState: ServiceOnboardingDragState,
    velocityThreshold: Float,
    onDismissRequested: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    // rememberUpdatedState lets the connection, which is keyed only on scrollState and dragState,
    // read the newest threshold and callback without being rebuilt when they change.
    val currentVelocityThreshold by rememberUpdatedState(velocityThreshold)
    val currentOnDismissRequested by rememberUpdatedState(onDismissRequested)
    // Lets vertical drags move the sheet itself before the content scrolls
    val nestedScrollConnection = remember(scrollState, dragState) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Only direct user drags can move the sheet; fling-driven and programmatic scroll
                // deltas pass through untouched.
                if (source != NestedScrollSource.UserInput) return Offset.Zero

                // Pulling down while the content is at its top, e.g. scrollState.value 0 and
                // available.y 20, moves the sheet instead of overscrolling.
                val draggingDownFromScrolledContent =
                    available.y > 0f && scrollState.value == 0
                // While the sheet is pulled down, an upward drag first moves the sheet back up
                // before any content scrolls.
                val draggingUpToRestoreSheet =
                    dragState.offsetPx > 0f && available.y < 0f

                if (!draggingDownFromScrolledContent && !draggingUpToRestoreSheet) {
                    return Offset.Zero
                }

                // The value drag returns is reported as consumed y; any remainder is passed on to
                // verticalScroll.
                val consumedY = dragState.drag(available.y)
                return Offset(x = 0f, y = consumedY)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // A sheet at or above its resting offset takes nothing, so the content receives
                // the whole fling.
                if (dragState.offsetPx <= 0f) return Velocity.Zero

                // Returning the full velocity consumes the fling, so the content does not scroll
                // while the sheet settles.
                dragState.settle(currentVelocityThreshold) { currentOnDismissRequested() }
                return available
            }
        }
    }

    // The lambda form of offset reads offsetPx at placement time, rounded to whole pixels, so the
    // sheet's position follows the drag.
    Box(
        modifier = modifier
            .offset { IntOffset(0, dragState.offsetPx.roundToInt()) }
            .clip(GalrotixTheme.shapes.topRound24)
            .background(GalrotixTheme.colors.surface.primary, GalrotixTheme.shapes.topRound24)
            .testTag("SERVICE_ONBOARDING_BOTTOM_SHEET"),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // With overscroll disabled, pulling past the top shows no stretch or glow, and the
            // sheet moves instead.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                // weight with fill false lets this column shrink to its content but never exceed
                // the remaining height. nestedScroll sits outside verticalScroll so the connection
                // sees each delta before the scroll does.
                Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .nestedScroll(nestedScrollConnection),
                ) {
                    Column(
                        modifier = Modifier.verticalScroll(scrollState),
                    ) {
                        OnboardingHeroMedia(
                            mediaType = onboarding.mediaType,
                            mediaUrl = onboarding.mediaUrl,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.6666666f),
                        )

                        Column(
                            modifier = Modifier.padding(
                                start = horizontalPadding,
                                end = horizontalPadding,
                                top = topPadding,
                                bottom = bottomPadding,
                            ),
                        ) {
                            Text(
                                text = onboarding.title,
                                color = GalrotixTheme.colors.content.primary,
                                style = GalrotixTheme.typography.headline.small,
                            )

                            Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding8))

                            Text(
                                text = onboarding.description,
                                color = GalrotixTheme.colors.content.primary,
                                style = GalrotixTheme.typography.body.medium,
                            )
                        }

                        // With no features, the feature list and its padding are left out
                        // entirely.
                        if (onboarding.features.isNotEmpty()) {
                            FeatureList(features = onboarding.features)
                        }
                    }
                }
            }
        }

        // Declared after the content, so it draws above it and receives touches first.
        CloseButton(
            onClose = onCloseClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(closeButtonOffset),
        )
    }
}

@Composable
private fun CloseButton(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The description is set on the clickable outer box, and the icon uses null, so screen readers
    // announce the button once.
    val closeContentDescription = stringResource(R.string.close_content_description)
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .testTag("SERVICE_ONBOARDING_CLOSE_BUTTON")
            .semantics(mergeDescendants = false) {
                contentDescription = closeContentDescription
            }
            .safeClickable(
                role = Role.Button,
                onClick = onClose,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A 40dp shadowed circle drawn inside a touch target that minimumInteractiveComponentSize
        // keeps at least the minimum size.
        Box(
            modifier = Modifier
                .size(closeButtonSize)
                .shadow(
                    elevation = GalrotixTheme.elevations.elevation4,
                    shape = CircleShape,
                )
                .background(GalrotixTheme.colors.surface.primary, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = GalrotixTheme.icons.outlined.cross,
                contentDescription = null,
                tint = GalrotixTheme.colors.content.primary,
            )
        }
    }
}

@Composable
private fun FeatureList(
    features: ImmutableList<OnboardingFeature>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Every row except the last gets a divider; with three features, indices 0 and 1 get one
        // and index 2 does not.
        features.forEachIndexed { index, feature ->
            FeatureRow(
                feature = feature,
                hasDivider = index < features.lastIndex,
            )
        }
    }
}

@Composable
private fun FeatureRow(
    feature: OnboardingFeature,
    hasDivider: Boolean,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min gives the row a height that fillMaxHeight in the text box can fill, so the
    // divider sits at the row's bottom. mergeDescendants makes the icon and both texts a single
    // accessibility node.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .width(featureIconWidth)
                .padding(top = featureTopPadding),
            contentAlignment = Alignment.TopCenter,
        ) {
            RemoteImage(
                imageModel = { feature.iconUrl },
                modifier = Modifier.size(featureIconSize),
            )
        }

        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = featureTopPadding,
                        end = featureRowEndPadding,
                        bottom = if (hasDivider) featureTopPadding else featureRowSpacing,
                    ),
            ) {
                Text(
                    text = feature.title,
                    color = GalrotixTheme.colors.content.primary,
                    style = GalrotixTheme.typography.label.medium,
                )

                Text(
                    text = feature.description,
                    color = GalrotixTheme.colors.content.tertiary,
                    style = GalrotixTheme.typography.body.small,
                )
            }

            // The divider is inside the weighted box, so it spans only the text column and not the
            // 64dp icon column.
            if (hasDivider) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(dividerHeight)
                        .background(GalrotixTheme.colors.border.secondary),
                )
            }
        }
    }
}

@Composable
private fun OnboardingHeroMedia(
    mediaType: MediaType2,
    mediaUrl: String,
    modifier: Modifier = Modifier,
) {
    // Both media types fill the same modifier, so each keeps the 5:3 hero box.
    when (mediaType) {
        MediaType2.IMAGE -> {
            RemoteImage(
                imageModel = { mediaUrl },
                modifier = modifier,
            )
        }

        MediaType2.LOTTIE -> {
            // The composition is fetched from mediaUrl and stays null while it loads.
            val composition by rememberLottieComposition(LottieCompositionSpec.Url(mediaUrl))
            // IterateForever restarts the animation each time it ends, for as long as the sheet is
            // shown.
            val progress by animateLottieCompositionAsState(
                composition = composition,
                iterations = LottieConstants.IterateForever,
            )
            LottieAnimation(
                composition = composition,
                progress = progress,
                modifier = modifier,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
