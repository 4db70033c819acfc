package app.pricelock.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.theme2.GalrotixTheme
import app.subscription.PriceLock
import app.subscription.Rule
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import compose.extension.LaunchOnce
import compose.extension.state
import feature.pricelock.ui.PriceLockViewModel
import pricelock.ui.center.PriceLockFailedScreen
import taxi.tap30.passenger.feature.pricelock.R

@Composable
fun PriceLockOnboardingContent(
    evvoDex: Resource<PriceLock>,
    onBackPressed: () -> Unit,
    onRetryClick: () -> Unit,
    onStartClick: () -> Unit,
) {
    // The first background comes before statusBarsPadding, so it also paints the status bar inset,
    // not only the content below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = GalrotixTheme.colors.surface.primary)
            .statusBarsPadding()
            .background(color = GalrotixTheme.colors.surface.primary)
    ) {
        // The padding comes after verticalScroll, so it is added to the end of the scrolled
        // content rather than shrinking the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            GalrotixTopAppBar(
                type = TopAppBarType.Fixed,
                state = GalrotixTopAppBarState.Collapsed,
                onBackPressed = onBackPressed
            )
            // The clip comes after the padding and height, so the rounded corners follow the
            // 220.dp inset box and Crop fills it edge to edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 6.dp)
                    .height(220.dp)
                    .clip(RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // A null contentDescription leaves the image out of what accessibility services
                // read.
                Image(
                    painter = painterResource(R.drawable.img_price_lock_onboarding),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            GalrotixSpacer(SpacerSize.Type24)

            // The app bar and image show in every state; only the area below the spacer changes
            // with the resource state.
            when (evvoDex) {
                is Loading -> {
                    PriceLockOnboardingShimmer()
                }

                is Success -> {
                    // Null data or onBoarding gives empty title and description text rather than
                    // hiding the Text.
                    Text(
                        text = evvoDex.data?.onBoarding?.title ?: "",
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        color = GalrotixTheme.colors.content.primary,
                        textAlign = TextAlign.Start,
                        style = GalrotixTheme.typography.headline.medium
                    )
                    GalrotixSpacer(SpacerSize.Type8)
                    Text(
                        text = evvoDex.data?.onBoarding?.description ?: "",
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        color = GalrotixTheme.colors.content.secondary,
                        textAlign = TextAlign.Start,
                        style = GalrotixTheme.typography.body.medium
                    )

                    GalrotixSpacer(SpacerSize.Type24)

                    // A null rules list shows no rules. Every rule, including the last, is
                    // followed by a 16.dp spacer.
                    evvoDex.data?.onBoarding?.rules?.forEach { rule ->
                        RuleItem(rule)
                        GalrotixSpacer(SpacerSize.Type16)
                    }
                }

                is Failure -> {
                    PriceLockFailedScreen(
                        onRetryClick = onRetryClick
                    )
                }

                // Idle draws nothing below the image and shows no start button.
                Idle -> {
                }
            }
        }
        // The start button is drawn only for Success, laid over the bottom of the outer Box rather
        // than inside the scrolling Column. The Column's 100.dp bottom padding leaves room at the
        // end of the scroll so the last rule can scroll clear of this button.
        if (evvoDex is Success) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(color = GalrotixTheme.colors.surface.primary)
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A missing buttonTitle falls back to the bundled non-free label.
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = evvoDex.data?.onBoarding?.buttonTitle
                            ?: stringResource(id = R.string.price_lock_onboarding_button_non_free),
                        iconContent = ButtonIcon.ButtonIconValue(
                            icon = GalrotixTheme.icons.outlined.chevronRight
                        ),
                        iconTint = GalrotixTheme.colors.surface.primary
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onStartClick,
                    state = ButtonState.Enabled
                )
            }
        }
    }
}

@Composable
fun PriceLockOnboardingScreen(
    viewModel: PriceLockViewModel,
    onBackPressed: () -> Unit,
    onStartClick: () -> Unit
) {
    val state = viewModel.state()
    LaunchOnce { viewModel.onLaunch("price_lock_onboarding_screen_open") }
    PriceLockOnboardingContent(
        evvoDex = state.value.evvoDex,
        onBackPressed = onBackPressed,
        onRetryClick = { viewModel.retry() },
        onStartClick = { onStartClick() }
    )
}

@Composable
fun getDefaultRules(): List<Rule> {
    return listOf(
        Rule(
            title = stringResource(id = R.string.price_lock_onboarding_rule_1_title),
            description = stringResource(id = R.string.price_lock_onboarding_rule_1_description),
            icon = null,
        ),
        Rule(
            title = stringResource(id = R.string.price_lock_onboarding_rule_2_title),
            description = stringResource(id = R.string.price_lock_onboarding_rule_2_description),
            icon = null,
        ),
        Rule(
            title = stringResource(id = R.string.price_lock_onboarding_rule_3_title),
            description = stringResource(id = R.string.price_lock_onboarding_rule_3_description),
            icon = null,
        )
    )
}
