/*
 * Renders the inbox message details screen from a view-model state: a top bar with a back button,
 * a thin divider and the message body when data is present. Depending on the resource type of
 * state.messages, a centered error panel or loading indicator is laid over that column. Because
 * Box stacks its children in order, those overlays draw above the Column rather than replacing it.
 * Retry and back handling come in as callbacks, so this composable holds no state of its own.
 */
package inbox.details.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import inbox.ui.components.InboxFailedState
import inbox.ui.components.InboxLoadingState
import inbox.ui.components.InboxMessageDetailsContent
import inbox.viewmodel.InboxDetailsViewModel.State as InboxDetailsState
import app.resource.Failure
import app.resource.Loading
import taxi.tap30.passenger.feature.inbox.R

@Composable
fun InboxMessageDetailsScreenContent(
    state: InboxDetailsState,
    onBackPressed: () -> Unit,
    onRetry: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = GalrotixTheme.colors.surface.primary)
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(onBackPressed = onBackPressed)
            GalrotixDivider(DividerType.Thin(false, false))
            // The body is shown whenever messages carries data, and this check is independent of
            // the Failure and Loading checks below, so a body and an overlay can appear together
            // if the resource holds both.
            state.messages.data?.let { InboxMessageDetailsContent(message = it) }
        }

        // takeIf keeps the value only when it is a Failure, but it does not smart-cast, hence the
        // explicit cast below; a null title falls back to the generic server error string.
        state.messages.takeIf { it is Failure }?.let { failure ->
            InboxFailedState(
                modifier = Modifier.align(Alignment.Center),
                message = (failure as Failure<*>).title ?: stringResource(R.string.error_parser_server_unknown_error),
                onRetry = onRetry
            )
        }

        // Modifier.align works here only because this call sits inside the Box scope, which
        // centers the indicator over the column.
        state.messages.takeIf { it is Loading }?.let {
            InboxLoadingState(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Renders the content with no-op callbacks for each state supplied by the preview parameter
 * provider.
 */
@Composable
fun InboxMessageDetailsScreenContentPreview(
    @PreviewParameter(provider = CoRiderDisplay::class) state: InboxDetailsState
) {
    PassengerPreviewTheme {
        InboxMessageDetailsScreenContent(
            onBackPressed = {},
            onRetry = {},
            state = state
        )
    }
}

/**
 * A single naked circular back-arrow button whose content description comes from string resources
 * for accessibility.
 */
@Composable
fun TopBar(onBackPressed: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(vertical = GalrotixTheme.paddings.padding8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GalrotixButton(
            type = ButtonType.Naked,
            size = ImageSize.Medium,
            content = ButtonContent.Circle(
                icon = GalrotixTheme.icons.filled.arrowBack,
                iconTint = GalrotixTheme.colors.content.primary
            ),
            contentDescription = stringResource(id = R.string.navigate_back_content_description),
            onClick = onBackPressed
        )
    }
}
