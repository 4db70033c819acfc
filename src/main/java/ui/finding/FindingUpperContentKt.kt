/*
 * Draws a full-size overlay above a bottom sheet: a dim whose alpha follows the sheet's current
 * offset, a gradient guide anchored at the bottom, and a favorite-suggestion fab that slides in
 * and out. The view model's top bar state chooses which child appears. GuideText shows the guide
 * unless the caller hides it. AddFavoriteFab shows the fab until the favorite add result reaches
 * Success. The fab moves with the sheet through an offset derived from the sheet's progress, and a
 * click passes the favorite origin's coordinates back to the caller.
 */
package ui.finding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import app.finding.ui.FindingAddFavoriteFabViewModel
import app.finding.ui.FindingDriverRedesignBottomSheetViewModel
import app.finding.ui.FindingDriverRedesignBottomSheetViewModel.TopBarState
import app.theme2.GalrotixTheme
import app.ui.scaffold.TouchableBottomSheetState
import app.ride.banner.getVerticalOffsetForBottomSheetTopSection
import compose.extension.animate
import compose.extension.state
import app.text3.toPx
import ride.mapping2.getDimAlpha
import app.favorite.addfavorite.FavoriteAddResultViewModel
import org.koin.androidx.compose.koinViewModel
import app.resource.Success

@Composable
fun FindingUpperContent(
    touchableBottomSheetState: TouchableBottomSheetState,
    dimHeightLimitPx: Float,
    bottomSheetViewModelState: FindingDriverRedesignBottomSheetViewModel.State,
    guidePeekHeight: Dp,
    isGuideHidden: Boolean,
    fabViewModelState: FindingAddFavoriteFabViewModel.State,
    onAddOriginFavoriteFabClick: (lat: Double, lng: Double) -> Unit,
    onFavSuggestionFabShown: () -> Unit
    ) {
    // The theme color is read here, during composition, because the drawBehind lambda is not
    // composable and cannot look it up itself.
    val dimColor = GalrotixTheme.colors.content.primary
    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind {
                // The sheet offset is read inside the draw lambda, so dragging the sheet only
                // redraws the dim and does not recompose the box; the box's own height, in dp, is
                // passed as the collapsed height.
                val dimAlpha = getDimAlpha(
                    currentHeightPx = touchableBottomSheetState.offset.value,
                    fullyVisibleCollapsedHeightDp = size.height.toDp(),
                    fullyVisibleCollapsedYAxisPx = dimHeightLimitPx,
                )
                drawRect(
                    color = dimColor.copy(alpha = dimAlpha)
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {

        // The same 26dp both extends the fab area's height and sets how far the fab slides, so the
        // fab travels exactly the added height; the pixel value is truncated to an Int for
        // IntOffset.
        val finalFabHeightDp = 26.dp
        val finalFabHeightPx = finalFabHeightDp.toPx().toInt()

        val favoriteAddResultViewModel = koinViewModel<FavoriteAddResultViewModel>()
        val topBarState = bottomSheetViewModelState.topBarState
        // The guide is visible only in the GuideText state and only while the caller does not hide
        // it.
        val isHelpAvailable = isGuideTextVisible(topBarState, isGuideHidden)

        // The content is empty, so what appears is the gradient background from the modifier,
        // faded in over 1000 ms and out over 700 ms.
        AnimatedVisibility(
            visible = isHelpAvailable,
            enter = guideEnterTransition(),
            exit = guideExitTransition(),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .guideHeight(
                    guidePeekHeight = guidePeekHeight
                )
                .background(
                    brush = guideVerticalGradient(),
                ),
            content = {},
        )

        // After the favorite add result becomes Success, the fab hides even if the top bar state
        // is still AddFavoriteFab.
        val isFabAvailable: Boolean = (topBarState == TopBarState.AddFavoriteFab) && favoriteAddResultViewModel.state().value.resultStatus !is Success
        AnimatedVisibility(
            visible = isFabAvailable,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(guidePeekHeight + finalFabHeightDp)
                .offset {
                    IntOffset(
                        x = 0,
                        y = getVerticalOffsetForBottomSheetTopSection(
                            density = this,
                            progress = touchableBottomSheetState.progress,
                        )
                    )
                },
            enter = slideIn(
                initialOffset = {
                    IntOffset(
                        x = 0,
                        y = finalFabHeightPx
                    )
                },
            ),
            exit = slideOut(
                targetOffset = {
                    IntOffset(
                        x = 0,
                        y = finalFabHeightPx
                    )
                },
            )

        ) {
            val suggestOriginFavoriteFabTextResId = R.string.favoriteFabCustomColors_yourHomeIs

            FavoriteSuggestionFab(
                suggestOriginFavoriteFabText = stringResource(suggestOriginFavoriteFabTextResId),
                suggestOriginFavoriteFabShowCallback = onFavSuggestionFabShown,
                onFabClick = {
                    fabViewModelState.favoriteOrigin?.let {
                        onAddOriginFavoriteFabClick(it.latitude, it.longitude)
                    }
                }
            )
        }
    }
}

private fun guideEnterTransition(): EnterTransition = fadeIn(animationSpec = tween(1000))

private fun guideExitTransition(): ExitTransition = fadeOut(animationSpec = tween(700))

// Animates the guide's height to the peek height below the status bar, plus 70dp
private fun Modifier.guideHeight(guidePeekHeight: Dp): Modifier = composed {
    // The status bar height is subtracted and 70dp is added before animating; for example, a 120dp
    // peek with a 24dp status bar targets 166dp, reached over 700 ms.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    height((guidePeekHeight - statusBarHeight + 70.dp).animate(tween(700)))
}

/**
 * The gradient runs from fully transparent at the top to 0.85 alpha at 500 px, and the default
 * clamping keeps 0.85 alpha below that point.
 */
@Composable
private fun guideVerticalGradient(): Brush = Brush.verticalGradient(
    colors = listOf(
        GalrotixTheme.colors.surface.primary.copy(alpha = 0f),
        GalrotixTheme.colors.surface.primary.copy(alpha = 0.75f),
        GalrotixTheme.colors.surface.primary.copy(alpha = 0.85f),
    ),
    startY = 0f,
    endY = 500f
)

private fun isGuideTextVisible(topBarState: TopBarState, isGuideHidden: Boolean): Boolean =
    topBarState == TopBarState.GuideText && !isGuideHidden
