package safety.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.testTag
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottiePainter
import app.safety.onboarding2.SafetyOnboardingScaffold
import app.theme2.GalrotixTheme
import designsystem.components.GalrotixSelectorBox
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import designsystem.textframe.TextFrameContent
import row.leading.RowLeadingContent
import safetyonboarding.AlertType
import safetyonboarding.SafetyOnboardingTutorialUiModel
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.safety.R
import safety.onboarding.SafetyOnboardingViewModel.State as SafetyOnboardingState

@Composable
fun SafetyOnboardingScreen(
    safetyOnboarding: SafetyOnboardingState,
    isVisible: Boolean,
    onBackPressed: () -> Unit,
    onActiveSafetyClick: () -> Unit,
    onRetryClick: () -> Unit,
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    SafetyOnboardingScaffold(
        state = safetyOnboarding,
        onBackPressed = onBackPressed,
        onRetryClick = onRetryClick,
        banner = {
            Text(
                text = stringResource(R.string.safety_center_safety_app_bar_title),
                modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
                style = GalrotixTheme.typography.headline.small
            )
        },
        activeSafety = {
            AnimatedVisibility(isVisible) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    GalrotixSelectorBox(
                        title = stringResource(R.string.safety_center_safety_button_title),
                        icon = GalrotixTheme.icons.filled.siren,
                        backgroundColor = GalrotixTheme.colors.surface.tertiary,
                        modifier = Modifier
                            .padding(horizontal = GalrotixTheme.paddings.padding16)
                            .testTag("SafetyBottomSheetInDanger"),
                        onClick = onActiveSafetyClick,
                    )
                    HaminSpacer(SpacerSize.Type16)
                }
            }
        },
        progressBar = { _, _ -> HaminSpacer(SpacerSize.Type16) },
        tutorialItemContent = { item ->
            val iconUiModel = item.onboardingStatusIconUiModel().value
            val textFrameContent = TextFrameContent.TitleAndDescription(
                title = item.title,
                description = item.description,
                supportMultilineDescription = true
            )
            val iconContent = when (iconUiModel) {
                AlertType.AnimateFulfilled -> {
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(
                            R.raw.shield_green
                        )
                    )
                    // With iterations = 1 the shield plays once and stays on its last frame.
                    // Progress stays at the start while the composition is still loading.
                    val progress by animateLottieCompositionAsState(
                        composition = composition,
                        iterations = 1,
                    )
                    RowLeadingContent.Compose {
                        Image(
                            modifier = Modifier.size(24.dp),
                            painter = rememberLottiePainter(
                                composition = composition,
                                progress = progress,
                            ),
                            contentDescription = null,
                        )
                    }
                }

                AlertType.Fulfilled -> RowLeadingContent.Icon.withDefaults(
                    icon = GalrotixTheme.icons.filled.shieldCheck,
                    tint = GalrotixTheme.colors.content.positive,
                    contentDescription = "FullFilled"
                )

                AlertType.NotFulfilled -> RowLeadingContent.Icon.withDefaults(
                    icon = GalrotixTheme.icons.filled.shield,
                    tint = GalrotixTheme.colors.surface.tertiary,
                    contentDescription = "NEW"
                )
            }
            GalrotixSelectorRow(
                modifier = Modifier.testTag("TalmeZaItem"),
                textFrameContent = textFrameContent,
                leadingContent = iconContent,
                onClick = { onItemClick(item.id) },
                enabled = true,
            )
        },
        modifier = modifier
    )
}


/**
 * Returns the leading icon state for an onboarding item. It animates only when the flag turns true
 * while the row is composed; an item that is already fulfilled shows the static icon.
 */
@Composable
fun SafetyOnboardingTutorialUiModel.onboardingStatusIconUiModel(): State<AlertType> {
    /**
     * This [isFirstTimeSuccess] is used to detect if actually we have some change to [SafetyOnboardingTutorialUiModel.fullFilled] flag, if we have any and the flag status is true we are
     * going to animate icon on [AlertType.AnimateFulfilled]
     */
    val isFirstTimeSuccess = remember { mutableStateOf(!fullFilled) }
    // Seeded from the current flag so the first frame shows the right icon before any effect runs.
    val alertType = remember {
        mutableStateOf(
            if (fullFilled)
                AlertType.Fulfilled
            else
                AlertType.NotFulfilled
        )
    }
    // This relies on running before the effect below, so it still reads isFirstTimeSuccess from
    // the previous value of fullFilled. For example, false then true gives AnimateFulfilled; true
    // from the start gives Fulfilled.
    LaunchedEffect(fullFilled) {
        alertType.value = if (isFirstTimeSuccess.value && fullFilled)
            AlertType.AnimateFulfilled
        else if (fullFilled)
            AlertType.Fulfilled
        else AlertType.NotFulfilled

    }
    // Re-arms the animation once the flag drops back to false, so a later false-to-true change
    // animates again.
    LaunchedEffect(fullFilled) {
        isFirstTimeSuccess.value = !fullFilled
    }
    return alertType

}
