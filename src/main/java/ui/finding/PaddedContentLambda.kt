/*
 * Composable body for a PaddingValues slot that stacks two layers in a full-size Box aligned to
 * the top start. The upper layer, FindingUpperContent, appears only while it is not hidden and no
 * bid exists. The inner layer, PaddedInnerContent, fades in and out with showContent. Everything
 * except the captured State objects is fixed when the instance is built, so changing those values
 * needs a new instance.
 */
package ui.finding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.finding.ui.FindingAddFavoriteFabViewModel
import app.finding.ui.FindingDriverRedesignBottomSheetViewModel
import app.ui.scaffold.TouchableBottomSheetState
import elsaro.IntercityElsaRoViewModel

/**
 * Lambda composable for rendering the main content with padding in finding screen.
 */
private class PaddedContentLambda(
    private val hideUpperContent: Boolean,
    private val bottomSheetState: TouchableBottomSheetState,
    private val peekHeight: Float,
    private val sheetOverlap: Float,
    private val isFabVisible: Boolean,
    private val actions: FindingMainScreenActions,
    private val showContent: Boolean,
    private val bidState: State<IntercityElsaRoViewModel.State>,
    private val driverState: State<FindingDriverRedesignBottomSheetViewModel.State>,
    private val favoriteState: State<FindingAddFavoriteFabViewModel.State>,
    private val isUrgentVisible: Boolean,
    private val elsaRoViewModel: IntercityElsaRoViewModel,
    private val driverViewModel: FindingDriverRedesignBottomSheetViewModel,
    private val density: Density,
    private val itemSize: MutableState<Dp>,
) : @Composable (PaddingValues) -> Unit {
    
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // In a Box, later children draw above earlier ones, so PaddedInnerContent sits on top of
        // FindingUpperContent wherever they overlap.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Example: hideUpperContent false with a null bid shows the upper content; a bid that
            // becomes non-null removes it at once on the next recomposition, with no animation,
            // because this is a plain if and not AnimatedVisibility.
            if (hideUpperContent.not() && currentBidState(bidState).bid == null) {
                // bottomSheetState is passed as scaffoldState and peekHeight as guidePeekHeight.
                // The driver and favorite states are read here during composition.
                FindingUpperContent(
                    scaffoldState = bottomSheetState,
                    guidePeekHeight = peekHeight,
                    driverState = currentConversionOfferState(driverState),
                    sheetOverlap = sheetOverlap,
                    isFabVisible = isFabVisible,
                    favoriteState = currentFavoriteState(favoriteState),
                    onAddOriginFavoriteFabClick = actions.onAddOriginFavoriteFabClick,
                    onFavSuggestionFabShown = actions.onFavSuggestionFabShown
                )
            }

            // Both directions use a 300 ms tween to or from alpha 0. During the exit fade the
            // content stays composed until the animation ends, and only then leaves composition.
            AnimatedVisibility(
                visible = showContent,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(
                    animationSpec = tween(durationMillis = 300),
                    initialAlpha = 0f
                ),
                exit = fadeOut(
                    animationSpec = tween(durationMillis = 300),
                    targetAlpha = 0f
                )
            ) {
                // driverState is passed as the State object itself, so its value is read inside
                // PaddedInnerContent. itemSize is passed as a writable MutableState that this
                // class and PaddedInnerContent both hold.
                PaddedInnerContent(
                    isUrgentVisible = isUrgentVisible,
                    elsaRoViewModel = elsaRoViewModel,
                    driverViewModel = driverViewModel,
                    density = density,
                    driverState = driverState,
                    itemSize = itemSize
                )
            }
        }
    }
}
