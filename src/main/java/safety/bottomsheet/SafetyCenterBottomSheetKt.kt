/*
 * Renders the safety center bottom sheet: a header with a dismiss button, then tappable boxes for
 * a safety action, sharing the ride and calling support, and an onboarding progress card. The
 * public composable lays out only the header and hands the state and every callback to the private
 * content composable, which keeps no state of its own. The safety action value sets the first
 * box's title, icon and tint, and the same value is passed back when that box is tapped.
 */
package safety.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme
import compose.extension.AnimatedOptionalVisibility
import designsystem.components.GalrotixSelectorBox
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import onboarding.SafetyOnboardingStatusCard
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import safety.SafetyButtonAction
import taxi.tap30.passenger.safety.R

/**
 * All behavior comes from the caller's lambdas, and the modifier applies only to the outer column,
 * so anything passed in wraps the header and the content together.
 */
@Composable
fun SafetyCenterBottomSheet(
    safetyOnboardingUiState: State2,
    safetyButtonAction: SafetyButtonAction,
    onShareRideClicked: () -> Unit,
    onSafetyButtonClicked: (SafetyButtonAction) -> Unit,
    onSupportCallClick: () -> Unit,
    onOnboardingProgressClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // hasGrabber is set to false, and the dismiss button goes to onDismissClick, the only
        // callback here that reports closing the sheet.
        GalrotixSheetHeader(
            config = GalrotixSheetHeaderConfig(
                title = stringResource(R.string.sollafen_safety_center),
                hasGrabber = false,
            ),
            onDismissButtonClicked = onDismissClick,
        )
        BottomSheetContent(
            safetyOnboardingUiState = safetyOnboardingUiState,
            safetyButtonAction = safetyButtonAction,
            onSafetyButtonClicked = onSafetyButtonClicked,
            onShareRideClicked = onShareRideClicked,
            onSupportCallClick = onSupportCallClick,
            onOnboardingProgressClick = onOnboardingProgressClick
        )
    }
}

/**
 * Called without a modifier, so it gets the default Modifier and takes its width from the parent
 * column.
 */
@Composable
private fun BottomSheetContent(
    safetyOnboardingUiState: State2,
    safetyButtonAction: SafetyButtonAction,
    onSafetyButtonClicked: (SafetyButtonAction) -> Unit,
    onShareRideClicked: () -> Unit,
    onSupportCallClick: () -> Unit,
    onOnboardingProgressClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each block comes after the same Type16 spacer, which keeps the vertical gaps between
        // blocks the same.
        HaminSpacer(SpacerSize.Type16)
        // The tag strings are what UI test lookups match on, so renaming a tag changes which node
        // those lookups find.
        GalrotixSelectorBox(
            modifier = Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .testTag("SafetyBottomSheetInDanger"),
            title = safetyButtonAction.title(),
            iconColor = safetyButtonAction.iconTint(),
            icon = safetyButtonAction.icon(),
            backgroundColor = GalrotixTheme.colors.surface.tertiary,
        ) {
            // Passes back the same action that set this box's look, so the handler can tell which
            // variant was tapped.
            onSafetyButtonClicked(safetyButtonAction)
        }
        HaminSpacer(SpacerSize.Type16)
        Row(
            modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both boxes in this row use weight 1f, so after the spacer they split the row's
            // remaining width equally.
            GalrotixSelectorBox(
                modifier = Modifier
                    .weight(1f)
                    .testTag("SafetyBottomSheetQuateVik"),
                title = stringResource(R.string.ride_share_label),
                iconColor = GalrotixTheme.colors.content.primary,
                icon = GalrotixTheme.icons.filled.pinWave,
                backgroundColor = GalrotixTheme.colors.surface.tertiary,
            ) {
                onShareRideClicked()
            }
            HaminSpacer(SpacerSize.Type16)
            GalrotixSelectorBox(
                modifier = Modifier
                    .weight(1f)
                    .testTag("SafetyBottomSheetCallSupport"),
                title = stringResource(R.string.call_support),
                iconColor = GalrotixTheme.colors.content.primary,
                icon = GalrotixTheme.icons.filled.headphone,
                backgroundColor = GalrotixTheme.colors.surface.tertiary,
            ) {
                onSupportCallClick()
            }
        }
        HaminSpacer(SpacerSize.Type16)
        // Shown through AnimatedOptionalVisibility keyed on the state's progress value, whose
        // fullFilled and total counts go to the card in that order.
        AnimatedOptionalVisibility(
            value = safetyOnboardingUiState.progress,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SafetyOnboardingStatusCard(
                    it.fullFilled,
                    it.total,
                    onOnboardingProgressClick,
                    modifier = Modifier
                        .padding(horizontal = GalrotixTheme.paddings.padding16)
                        .testTag("SafetyBottomSheetOnboardingProgress"),
                )
                // This spacer sits inside the animated block, so its gap appears and disappears
                // with the card and leaves no empty space below the row.
                HaminSpacer(SpacerSize.Type16)
            }
        }
    }
}
