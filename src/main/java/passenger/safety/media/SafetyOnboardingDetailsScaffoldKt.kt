package passenger.safety.media

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.extension.testTag
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.safety3.SafetyOnboardingButtonUiModel
import app.safety3.SafetyOnboardingDetailsUiModel
import app.safety.onboarding2.OnboardingErrorBox
import app.theme2.GalrotixTheme as AppTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

@SuppressLint("MemberExtensionConflict")
@Composable
fun SafetyOnboardingDetailsScaffold(
    state: Resource<SafetyOnboardingDetailsUiModel?>,
    onBackPressed: () -> Unit,
    onRetryClick: () -> Unit,
    onPrimaryButtonClick: (SafetyOnboardingButtonUiModel) -> Unit,
    onSecondaryButtonClick: (SafetyOnboardingButtonUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // This state is remembered outside Scaffold because the top bar reads it and the Success
    // column drives it.
    val scrollState = rememberScrollState()
    // statusBarsPadding keeps the whole scaffold, top bar included, below the status bar.
    Scaffold(
        modifier = modifier.statusBarsPadding(),
        topBar = {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                GalrotixTopAppBar(
                    type = TopAppBarType.Fixed,
                    state = GalrotixTopAppBarState.Collapsed,
                    modifier = Modifier,
                    onBackPressed = onBackPressed
                )
                // The divider appears only after the details column has scrolled away from its
                // top. In Loading, Idle or Failure that column is absent, so the divider stays
                // hidden.
                AnimatedVisibility(visible = scrollState.canScrollBackward, enter = fadeIn(), exit = fadeOut()) {
                    GalrotixDivider(type = DividerType.Thin(horizontalPadding = false, verticalPadding = false))
                }
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                when (state) {
                    is Success -> {
                        // return@Scaffold leaves only the content lambda, so a Success with null
                        // data draws an empty body while the top bar and back button stay.
                        val details = state.data ?: return@Scaffold
                        // weight(1f) gives this column all the height the buttons leave, so only
                        // the details scroll and the buttons stay pinned at the bottom.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(
                                    horizontal = AppTheme.paddings.padding16,
                                    vertical = AppTheme.paddings.padding8
                                )
                                .verticalScroll(scrollState)
                        ) {
                            // The tag strings here are how these texts are found by tag, so
                            // renaming them affects any lookup that matches them.
                            Text(
                                text = details.title,
                                modifier = Modifier.testTag("TalmeZaDetailsTitle"),
                                color = AppTheme.colors.content.primary,
                                style = AppTheme.typography.headline.small
                            )
                            HaminSpacer(type = SpacerSize.Type8)
                            Text(
                                text = details.descriptor,
                                modifier = Modifier.testTag("TalmeZaDetailsDescription"),
                                color = AppTheme.colors.content.secondary,
                                style = AppTheme.typography.body.medium
                            )
                            HaminSpacer(type = SpacerSize.Type16)
                            // A null id is passed on as an empty string.
                            SafetyOnboardingMedia(details.media, details.id.orEmpty())
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = AppTheme.paddings.padding40,
                                    vertical = AppTheme.paddings.padding16
                                )
                        ) {
                            // The click hands back the same button model that supplied the label,
                            // so the caller can tell which action was chosen.
                            GalrotixButton(
                                type = ButtonType.Primary,
                                size = ImageSize.Large,
                                content = ButtonContent.Pill(
                                    title = details.primaryButton.label
                                ),
                                modifier = Modifier.fillMaxWidth(),
                                onClick = { onPrimaryButtonClick(details.primaryButton) }
                            )
                            // The spacer sits inside the let, so a null secondary button leaves no
                            // trailing gap under the primary one.
                            details.secondaryButton?.let { secondaryButton ->
                                HaminSpacer(type = SpacerSize.Type16)
                                GalrotixButton(
                                    type = ButtonType.Ghost,
                                    size = ImageSize.Large,
                                    content = ButtonContent.Pill(
                                        title = secondaryButton.label
                                    ),
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = { onSecondaryButtonClick(secondaryButton) }
                                )
                            }
                        }
                    }

                    // The shimmer fills the body until the state leaves Loading.
                    Loading -> {
                        SafetyOnboardingDetailsShimmer()
                    }

                    // Idle draws nothing in the body; only the top bar shows.
                    Idle -> {}

                    is Failure -> OnboardingErrorBox(
                        state.title.orEmpty(),
                        onRetryClick
                    )
                }
            }
        }
    )
}
