package app.safety.onboarding2

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.extension.conditional
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import app.theme2.GalrotixTheme
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import safety.onboarding.SafetyOnboardingViewModel
import safetyonboarding.SafetyOnboardingTutorialUiModel

@SuppressLint("MemberExtensionConflict")
@Composable
fun SafetyOnboardingScaffold(
    state: SafetyOnboardingViewModel.State,
    onBackPressed: () -> Unit,
    onRetryClick: () -> Unit,
    banner: @Composable () -> Unit,
    activeSafety: @Composable () -> Unit,
    progressBar: @Composable (progressValue: Int, maxProgress: Int) -> Unit,
    tutorialItemContent: @Composable (safetyOnboardingTutorialUiModel: SafetyOnboardingTutorialUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shared by the content scroll and the top-bar divider, so the divider appears only after the
    // user scrolls down. Scrolling is attached only while tutorials are Success, so in the other
    // states it stays at the top and the divider stays hidden.
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                GalrotixTopAppBar(
                    type = TopAppBarType.Fixed,
                    state = GalrotixTopAppBarState.Collapsed,
                    modifier = Modifier,
                    onBackPressed = onBackPressed,
                )
                // Divider shown only once the content has been scrolled
                AnimatedVisibility(
                    visible = scrollState.canScrollBackward,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    GalrotixDivider(type = DividerType.Thin(horizontalPadding = false, verticalPadding = false))
                }
            }
        },
        modifier = modifier
            .background(color = GalrotixTheme.colors.surface.primary)
            .statusBarsPadding(),
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .conditional(
                    Modifier.verticalScroll(scrollState),
                    condition = state.tutorials is Success,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Fixed header items are drawn in this order above the tutorial section, whatever the
            // tutorial state.
            banner()
            activeSafety()
            // Passes fullFilled as the current value and total as the maximum, e.g. 2 of 5.
            progressBar(
                state.progress.fullFilled ?: 0,
                state.progress.total ?: 0,
            )
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding8))

            // Bound to a local so the Success branch can smart-cast and read data.
            when (val tutorials = state.tutorials) {
                Idle -> Unit
                // Two shimmer rows stand in for tutorials while loading.
                Loading -> repeat(2) {
                    SafetyOnboardingTutorialItemShimmer()
                }

                is Failure -> {
                    // A null title falls back to an empty string instead of skipping the error
                    // box.
                    OnboardingErrorBox(
                        state.tutorials.title ?: "",
                        onRetryClick,
                    )
                }

                is Success -> tutorials.data?.forEach { tutorial ->
                    tutorialItemContent(tutorial)
                }
            }
        }
    }
}
