/*
 * Shows a full-page announcement taken from FullPageAnnouncementViewModel state. The screen has an
 * image, a title, a body, an optional link button and an always-shown confirm button, and it logs
 * analytics events for how the page is seen and closed. FullPageAnnouncementScreen gets the view
 * model, logger, navigator and context. It passes only plain callbacks into the stateless
 * FullPageAnnouncementScreenContent, which knows nothing about logging or navigation. Each of the
 * three exits ends by popping the back stack through navigateBack. The link exit also resets the
 * announcement in the view model and logs nothing, while confirm and back each log
 * FULL_PAGE_CLOSED with a different closeBy.
 */
package fullpageannouncement.screen

import actionlogger.UiInteractionLogger
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.toolbar.ToolbarBackButton
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.navigation.routes4.FullPageAnnouncementViewModel
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.GalrotixTheme
import app.ui.theme.boldTitle
import app.ui.theme.sollafenLightColors
import app.view.util.openUrl
import compose.extension.LaunchOnce
import compose.extension.state
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.navigator.SollafenNavigator as TapsiNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import taxi.tap30.passenger.R
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerCloseBy
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerScreenName
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import taxi.tap30.passenger.data.AnnouncementLink
import taxi.tap30.passenger.data.FullPageAnnouncement
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun FullPageAnnouncementScreen() {
    val context = LocalContext.current
    val viewModel = koinViewModel<FullPageAnnouncementViewModel>()
    // The state is read here, so a change to fullPage.data recomposes this screen and can make the
    // content appear or disappear.
    val state = viewModel.state()
    val actionLoggerService = koinInject<UiInteractionLogger>()
    val sollafenNavigator = LocalSollafenNavigator.current
    // Logs the impression once when the screen is first shown.
    LaunchOnce {
        actionLoggerService.log(
            UiInteractionLogData(
                type = UiInteractionEventType.FULL_PAGE_SHOWED,
                screenName = ActionLoggerScreenName.Advertisement,
            )
        )
    }
    // While data is null, nothing is drawn and the page stays empty, but the impression block
    // above is not gated on this check.
    state.value.fullPage.data?.let { announcement ->
        FullPageAnnouncementScreenContent(
            announcement = announcement,
            onLinkClick = { openLink(viewModel, context, sollafenNavigator, it) },
            onConfirmClick = {
                onConfirmClicked(
                    actionLoggerService = actionLoggerService,
                    sollafenNavigator = sollafenNavigator
                )
            },
            onBackPressed = {
                onCloseClicked(
                    actionLoggerService = actionLoggerService,
                    sollafenNavigator = sollafenNavigator
                )
            }
        )
    }
}

@Composable
fun FullPageAnnouncementScreenContent(
    announcement: FullPageAnnouncement,
    onLinkClick: (String) -> Unit,
    onConfirmClick: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The scroll position is remembered across recompositions, so a recompose does not jump the
    // text back to the top.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .background(GalrotixTheme.colors.surface.primary)
            .statusBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight(1f) makes this scrollable part take only the height left over by the bottom
        // button column. Without it, a long body would push the divider and buttons off the screen
        // instead of scrolling.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // The image fills the width and, with FillWidth scaling, its height follows from
                // its aspect ratio. The Box then lays the back button on top of its top-start
                // corner.
                RemoteImage(
                    { announcement.image },
                    Modifier.fillMaxWidth(),
                    ImageOptions(contentScale = ContentScale2.FillWidth)
                )
                // The tint comes from the light palette, not GalrotixTheme. The button is drawn over
                // the image, so its colour does not follow the surface colour.
                ToolbarBackButton(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = sollafenLightColors.boldTitle,
                    onClick = onBackPressed
                )
            }
            // The horizontal padding comes from the theme, so the text lines up with the buttons,
            // which also use padding16 on each side.
            Text(
                text = announcement.title,
                modifier = Modifier
                    .padding(top = GalrotixTheme.paddings.padding24)
                    .padding(horizontal = GalrotixTheme.paddings.padding16)
                    .fillMaxWidth(),
                style = GalrotixTheme.typography.headline.xSmall
            )

            Text(
                text = announcement.body,
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding16)
                    .padding(top = GalrotixTheme.paddings.padding8, bottom = GalrotixTheme.paddings.padding32)
                    .fillMaxWidth(),
                style = GalrotixTheme.typography.body.small
            )

        }
        // This column is outside the scroll, so the divider and buttons stay visible whatever the
        // length of the body.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(GalrotixTheme.colors.border.primary)
            )
            // The primary link button exists only when validLink is non-null. With no link, only
            // the ghost confirm button below is shown.
            announcement.validLink?.let {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(it.title.text),
                    modifier = Modifier
                        .padding(horizontal = GalrotixTheme.paddings.padding16)
                        .padding(top = GalrotixTheme.paddings.padding16)
                        .fillMaxWidth(),
                    onClick = { openValidLink(onLinkClick, it) }
                )
            }
            // The confirm button is always present, so every announcement has at least one exit
            // besides the back button.
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Large,
                content = ButtonContent.Pill(stringResource(R.string.got_it)),
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding16)
                    .padding(top = GalrotixTheme.paddings.padding12, bottom = GalrotixTheme.paddings.padding16)
                    .fillMaxWidth(),
                onClick = onConfirmClick
            )
        }

    }
}

/**
 * The order is reset, then open, then pop. The view model is cleared before leaving, and the url
 * is opened before this screen is removed from the back stack. Unlike the other two exits, no
 * close event is logged on this path.
 */
private fun openLink(
    viewModel: FullPageAnnouncementViewModel,
    context: Context,
    sollafenNavigator: TapsiNavigator,
    url: String
) {
    viewModel.resetFullPageAnnouncement()
    openUrl(context, url)
    navigateBack(sollafenNavigator)
}

/**
 * Confirm and close differ only in closeBy, which lets analytics tell the "got it" button apart
 * from the back button.
 */
private fun onConfirmClicked(
    actionLoggerService: UiInteractionLogger,
    sollafenNavigator: TapsiNavigator
) {
    actionLoggerService.log(
        UiInteractionLogData(
            type = UiInteractionEventType.FULL_PAGE_CLOSED,
            screenName = ActionLoggerScreenName.Advertisement,
            closeBy = ActionLoggerCloseBy.ConfirmButton
        )
    )
    navigateBack(sollafenNavigator)
}

private fun onCloseClicked(
    actionLoggerService: UiInteractionLogger,
    sollafenNavigator: TapsiNavigator
) {
    // The event is logged before navigating, so it is sent even though the screen is then popped.
    actionLoggerService.log(
        UiInteractionLogData(
            type = UiInteractionEventType.FULL_PAGE_CLOSED,
            screenName = ActionLoggerScreenName.Advertisement,
            closeBy = ActionLoggerCloseBy.CloseButton
        )
    )
    navigateBack(sollafenNavigator)
}

/**
 * All three exits share this single pop of the back stack, so a change to how the screen closes
 * belongs here.
 */
private fun navigateBack(sollafenNavigator: TapsiNavigator) {
    sollafenNavigator.navigateToScreen(SollafenScreen.General.PopBackStack)
}

/**
 * Only the url is passed on, and the link title is used just for the button label.
 */
private fun openValidLink(
    onLinkClick: (String) -> Unit,
    link: AnnouncementLink
) {
    onLinkClick(link.url)
}
