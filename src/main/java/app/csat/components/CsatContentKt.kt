/*
 * Renders a customer-satisfaction bottom card from a CsatState, and draws nothing when the state
 * holds no csat screen. A full-screen backdrop dismisses the card on tap. The card at the bottom
 * animates between the rating, reason and done screens. The view model is obtained through a
 * lambda each time an event fires: item click, reason click, text change, submit, timeout or
 * animation end. A progress bar sits above every screen variant.
 */
package app.csat.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.compose.layout.WithLtr
import csat.CsatViewModel
import csat.CsatViewModel.State as CsatState
import app.shapes.CalbevanTheme as AppTheme
import app.csat2.CsatScreenState

@Composable
fun CsatContent(
    csatViewModel: () -> CsatViewModel,
    state: CsatState,
    modifier: Modifier = Modifier,
) {
    // Returning early on a null csat means no backdrop is composed either, so there is nothing to
    // dismiss while no screen is active.
    val csat = state.csat ?: return

    // The outer box fills the screen and keeps clear of the keyboard and navigation bar. Any tap
    // the card does not consume dismisses the card, and the null indication means the tap shows no
    // ripple.
    Box(
        modifier = modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding()
            .clickable(remember { MutableInteractionSource() }, null) {
                csatViewModel().dismissed()
            }
    ) {
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                // Swallows clicks so they don't reach the dismissing background
                .clickable(remember { MutableInteractionSource() }, null) { }
                .padding(AppTheme.paddings.p8)
                .clip(AppTheme.shapes.r16)
                .background(AppTheme.colors.surface.primary),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The class is used as the content key, so only a switch between Item, Reason and
                // Done plays the transition. A change within one variant, such as a new
                // submit-enabled flag, recomposes in place.
                AnimatedContent(targetState = csat, label = "", contentKey = { it::class }) {
                    WithLtr {
                        // The bar is composed for every variant, ahead of the variant's content,
                        // and it reads the outer state rather than the animated target.
                        CsatHeaderProgressBar(
                            state = state,
                            onTimeOut = { csatViewModel().timedOut() }
                        )
                    }
                    when (it) {
                        is CsatScreenState.Item -> {
                            CSatItemContent(
                                title = it.title,
                                items = it.items,
                                onRateClicked = { csatViewModel().itemClicked(it) },
                                modifier = Modifier.padding(AppTheme.paddings.p16)
                            )
                        }

                        is CsatScreenState.Reason -> {
                            // The extra description is read from the outer state rather than from
                            // the animated target, so typed text always shows the latest value.
                            // The submit callback is a method reference, bound when this branch
                            // composes.
                            CSatReasonContent(
                                modifier = Modifier.padding(AppTheme.paddings.p16),
                                title = it.item.title,
                                reasons = it.item.reasons,
                                extraDescription = state.extraDescriptionText,
                                isSubmitEnabled = it.isSubmitButtonEnabled,
                                isVisible = it.shouldShowExtraDescription,
                                onReasonClicked = { csatViewModel().reasonClicked(it) },
                                onSubmitButtonClicked = csatViewModel()::tripCsatSubmitted,
                                onTextChanged = { csatViewModel().extraDescriptionChanged(it) }
                            )
                        }

                        CsatScreenState.Done -> {
                            // Completion of the done animation is reported back to the view model.
                            CSatDoneContent(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = AppTheme.paddings.p16)
                                    .padding(vertical = AppTheme.paddings.p40),
                                onRateFinished = csatViewModel()::doneAnimationFinished
                            )
                        }
                    }
                }
            }
        }
    }
}
