package superapp.discovery.banner

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.designsystem.extension.clickableWithNoRipple
import app.theme2.GalrotixTheme
import compose.extension.LaunchOnce
import compose.util.awaitSmoothFrames
import taxi.tap30.passenger.feature.superapp.R

/**
 * Shared by the narrow surface width and the compact search button; changing it moves both.
 */
internal val collapsedWidth = 72.dp

/**
 * Super app animated search bar.
 *
 * - When [isCollapsed] is `true` or [isSearchActive] is `false`, the full-width default form is
 *   shown (search area with an optional location selector).
 * - Otherwise the collapsed form is shown (location selector with a compact search button of
 *   width [collapsedWidth]).
 *
 * Switching between the two forms is animated with a cross-fade.
 *
 * @param location The currently selected location label, or `null` when unknown.
 * @param subtitle Optional secondary text shown under the location in the collapsed form.
 * @param isSearchActive Whether the default form shows the location selector.
 * @param isCollapsed Whether the default form is forced.
 * @param onSearchClick Invoked when the user taps on the search area.
 * @param onLocationClick Invoked when the user taps to change the location.
 * @param onSearchView Invoked once when the search bar is first composed.
 * @param modifier Modifier applied to the outer layout.
 */
@Composable
internal fun SuperAppSearchBar(
    location: String?,
    subtitle: String?,
    isSearchActive: Boolean,
    isCollapsed: Boolean,
    onSearchClick: () -> Unit,
    onLocationClick: () -> Unit,
    onSearchView: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LaunchOnce {
        onSearchView()
    }

    // This flag drives both the surface width and the content choice: when true, the container
    // spans the full width and AnimatedContent shows DefaultSearchBarContent.
    val isCollapsedAppearance = isCollapsed || !isSearchActive

    SearchBarContainer(
        isExpanded = isCollapsedAppearance,
        modifier = modifier,
    ) {
        AnimatedContent(
            targetState = isCollapsedAppearance,
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds(),
            transitionSpec = {
                fadeIn(
                    animationSpec = tween(durationMillis = 220),
                    initialAlpha = 0f,
                ) togetherWith fadeOut(
                    animationSpec = tween(durationMillis = 160),
                    targetAlpha = 0f,
                )
            },
            label = "super-search-bar-content",
        ) { isCollapsedContent ->
            if (isCollapsedContent) {
                DefaultSearchBarContent(
                    location = if (isSearchActive) location ?: stringResource(R.string.choose_location) else null,
                    onSearchClick = onSearchClick,
                    onLocationClick = onLocationClick,
                )
            } else {
                CollapsedSearchBarContent(
                    location = location,
                    subtitle = subtitle,
                    onSearchClick = onSearchClick,
                    onLocationClick = onLocationClick,
                )
            }
        }
    }
}

/**
 * Transition state that starts hidden and animates in on first composition.
 */
@Composable
private fun rememberEnterAnimationState(): MutableTransitionState<Boolean> =
    remember { MutableTransitionState(false).apply { targetState = true } }

/**
 * Location selector of the collapsed form.
 * Renders the location text with a right chevron and an optional subtitle below.
 *
 * @param location The currently selected location label.
 * @param subtitle Optional secondary text.
 * @param onClick Invoked when the user taps on the selector.
 * @param modifier Optional outer modifier.
 */
@Composable
private fun CollapsedLocationSelector(
    location: String?,
    subtitle: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clickableWithNoRipple(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null location shows the choose_location prompt instead of the around_location
            // text.
            Text(
                text = location?.let { stringResource(id = R.string.around_location, it) } ?: stringResource(R.string.choose_location),
                color = GalrotixTheme.colors.content.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = GalrotixTheme.typography.label.medium,
            )
            Icon(
                painter = rememberVectorPainter(GalrotixTheme.icons.outlined.chevronRight),
                contentDescription = null,
                modifier = Modifier.size(GalrotixTheme.paddings.padding24),
                tint = GalrotixTheme.colors.content.primary,
            )
        }

        subtitle?.let {
            Text(
                text = it,
                color = GalrotixTheme.colors.content.tertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = GalrotixTheme.typography.body.xSmall,
            )
        }
    }
}

@Composable
private fun CollapsedSearchBarContent(
    location: String?,
    subtitle: String?,
    onSearchClick: () -> Unit,
    onLocationClick: () -> Unit,
) {
    // Both states are new each time AnimatedContent composes this form, so the selector and the
    // search button animate in on every switch to it.
    val titleTransitionState = rememberEnterAnimationState()
    val locationTransitionState = rememberEnterAnimationState()
    val isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AnimatedVisibility(
            visibleState = titleTransitionState,
            modifier = Modifier.weight(1f),
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = 300,
                ),
            ) { it },
        ) {
            CollapsedLocationSelector(
                location = location,
                subtitle = subtitle,
                onClick = onLocationClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(modifier = Modifier.width(GalrotixTheme.paddings.padding12))
        AnimatedVisibility(
            visibleState = locationTransitionState,
            modifier = Modifier
                .fillMaxHeight()
                .width(collapsedWidth),
            enter = slideInHorizontally(
                animationSpec = tween(
                    durationMillis = 300,
                ),
            ) { if (isLtr) -it else it },
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(GalrotixTheme.shapes.pill)
                    .clickableWithNoRipple(onClick = onSearchClick),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = rememberVectorPainter(GalrotixTheme.icons.outlined.search),
                    contentDescription = null,
                    modifier = Modifier.size(GalrotixTheme.paddings.padding24),
                    tint = GalrotixTheme.colors.content.secondary,
                )
            }
        }
    }
}

@Composable
private fun DefaultSearchBarContent(
    location: String?,
    onSearchClick: () -> Unit,
    onLocationClick: () -> Unit,
) {
    val hasLocation = location != null
    // The start value matches the current location so the first frame is already in place. -1f
    // keeps the search content at the start edge beside the selector; 0f centres it when there is
    // no selector.
    val alignmentBias = remember { Animatable(if (location == null) 0f else -1f) }
    // Initial visibility equals hasLocation so the selector does not animate on first composition;
    // only later changes animate, through the effect below.
    val stopTransitionState = remember { MutableTransitionState(location != null) }

    // Keyed on hasLocation only, so a change from one non-null location to another does not
    // restart it. A flip cancels the running animateTo, which then restarts from the current bias.
    LaunchedEffect(hasLocation) {
        // Selector visibility and bias change together, only after awaitSmoothFrames returns.
        awaitSmoothFrames()
        stopTransitionState.targetState = hasLocation
        alignmentBias.animateTo(
            targetValue = if (hasLocation) -1f else 0f,
            animationSpec = tween(durationMillis = 300),
        )
    }

    // Alignment that reads `alignmentBias.value` on demand through a lambda.
    val alignment = remember {
        HorizontalBiasAlignment { alignmentBias.value }
    }

    // When location turns null the selector shrinks out over 300 ms; lastLocation keeps the
    // previous text during that exit so the selector does not go blank while it is still visible.
    val lastLocation = location.rememberLastNonNull()

    Row(
        modifier = Modifier
            .fillMaxSize()
            .clip(GalrotixTheme.shapes.pill)
            .clickableWithNoRipple(onClick = onSearchClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = alignment,
        ) {
            SearchContent()
        }

        // Expanding from and shrinking towards End keeps the selector anchored at the end, while
        // the weight(1f) box takes up the freed width.
        AnimatedVisibility(
            visibleState = stopTransitionState,
            enter = expandHorizontally(
                animationSpec = tween(300),
                expandFrom = Alignment.End,
            ) + fadeIn(animationSpec = tween(300)),
            exit = shrinkHorizontally(
                animationSpec = tween(300),
                shrinkTowards = Alignment.End,
            ) + fadeOut(animationSpec = tween(300)),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .height(GalrotixTheme.paddings.padding20)
                        .background(GalrotixTheme.colors.border.primary),
                )
                LocationSelector(
                    location = lastLocation.orEmpty(),
                    onClick = onLocationClick,
                )
            }
        }
    }
}

/**
 * Returns this value, or the last non-null value seen while this value is `null`.
 */
@Composable
private fun <T> T.rememberLastNonNull(): T {
    // Seeded with the first value; the SideEffect runs after each successful composition, so the
    // stored value trails by one composition, while non-null input is returned directly.
    val lastNonNull = remember { mutableStateOf(this) }
    SideEffect {
        if (this != null) {
            lastNonNull.value = this
        }
    }
    return this ?: lastNonNull.value
}

/**
 * Location selector of the default form.
 * Renders the location text and a down-chevron.
 *
 * @param location The currently selected location label.
 * @param onClick Invoked when the user taps on the selector.
 */
@Composable
private fun LocationSelector(
    location: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .widthIn(max = 160.dp)
            .clickableWithNoRipple(onClick = onClick)
            .padding(horizontal = GalrotixTheme.paddings.padding4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = location,
            modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding4),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.label.xSmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Icon(
            painter = rememberVectorPainter(GalrotixTheme.icons.outlined.chevronDown),
            contentDescription = null,
            modifier = Modifier.size(GalrotixTheme.paddings.padding20),
            tint = GalrotixTheme.colors.content.primary,
        )
    }
}

/**
 * The outer surface of the super app search bar.
 *
 * - [isExpanded] == `true` — the surface spans the full available width.
 * - [isExpanded] == `false` — the surface shrinks to [collapsedWidth], aligned to the end.
 *
 * The width transitions with an animation whenever [isExpanded] changes.
 *
 * @param isExpanded Whether the surface spans the full width.
 * @param modifier Optional modifier applied to the surface.
 * @param content Slot for the search bar content rendered on top of the surface.
 */
@Composable
private fun SearchBarContainer(
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp),
    ) {
        // Animates over 300 ms between the measured maxWidth and collapsedWidth.
        val surfaceWidth by animateDpAsState(
            targetValue = if (isExpanded) maxWidth else collapsedWidth,
            animationSpec = tween(durationMillis = 300),
            label = "super-search-bar-background-width",
        )

        // Drawn before content so it sits behind it. Aligning to CenterEnd keeps the end edge
        // fixed while the width shrinks.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .width(surfaceWidth)
                .clip(GalrotixTheme.shapes.pill)
                .background(GalrotixTheme.colors.surface.secondary),
        )
        content()
    }
}

/**
 * The search area rendered inside [DefaultSearchBarContent].
 *
 * Displays a leading search icon, a muted placeholder, and the brand logo.
 */
@Composable
private fun SearchContent() {
    Row(
        modifier = Modifier.padding(
            start = GalrotixTheme.paddings.padding12,
            end = GalrotixTheme.paddings.padding8,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = rememberVectorPainter(GalrotixTheme.icons.outlined.search),
            contentDescription = null,
            modifier = Modifier.size(GalrotixTheme.paddings.padding24),
            tint = GalrotixTheme.colors.content.secondary,
        )

        Spacer(modifier = Modifier.width(GalrotixTheme.paddings.padding8))

        Text(
            text = stringResource(R.string.header_search_bar),
            color = GalrotixTheme.colors.content.tertiary,
            style = GalrotixTheme.typography.body.small,
        )

        Spacer(modifier = Modifier.width(GalrotixTheme.paddings.padding4))

        Image(
            painter = painterResource(R.drawable.sollafen_logo_search),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(),
        )
    }
}
