/*
 * Renders a full-size, centered error panel for search whose icon, colors and texts all depend on
 * the given SearchAction: Dismiss gets the connection-failure look and Refresh the no-results
 * look. A Column stacks an icon badge, a 16dp gap and a centered title-and-description paragraph,
 * and each visual choice is made by its own when over the same action.
 */
package superappsearch.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.superappsearch.OldSuperAppSearchViewModel
import bottomsheet.BottomSheetContent
import compose.textalign.GpsOffDialogParams
import compose.textalign.GalrotixParagraph
import compose.textalign.TextAlignStyle
import taxi.tap30.passenger.feature.superapp.superappsearch.R
import app.theme2.GalrotixTheme as AppTheme

/**
 * Every when below names only Dismiss and Refresh with no else branch, so the code compiles only
 * while those are the sole cases of SearchAction; adding a case means adding a branch in all five
 * places.
 */
@Composable
fun OldSearchErrorState(errorState: OldSuperAppSearchViewModel.SearchAction, modifier: Modifier = Modifier) {
    // fillMaxSize with centered arrangement keeps the group in the middle of whatever space the
    // caller gives, and the caller's modifier comes first so its constraints apply outside the
    // 24dp inner padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon description is built first and then rendered through its composable invoke operator.
        BottomSheetContent.Icon(
            size = 56.dp,
            icon = when (errorState) {
                is OldSuperAppSearchViewModel.SearchAction.Dismiss -> AppTheme.icons.filled.warn1
                is OldSuperAppSearchViewModel.SearchAction.Refresh -> AppTheme.icons.filled.search
            },
            iconTint = when (errorState) {
                is OldSuperAppSearchViewModel.SearchAction.Dismiss -> AppTheme.colors.surface.negative
                is OldSuperAppSearchViewModel.SearchAction.Refresh -> AppTheme.colors.content.primary
            },
            iconBackground = when (errorState) {
                is OldSuperAppSearchViewModel.SearchAction.Dismiss -> AppTheme.colors.surface.negativeLight
                is OldSuperAppSearchViewModel.SearchAction.Refresh -> AppTheme.colors.surface.secondary
            },
        )()
        Spacer(Modifier.height(16.dp))
        // The title and description are string resources chosen by the same action, and
        // CenterAlignment keeps the text lined up under the icon.
        GalrotixParagraph(
            GpsOffDialogParams(
                textAlignStyle = TextAlignStyle.CenterAlignment,
                title = when (errorState) {
                    is OldSuperAppSearchViewModel.SearchAction.Dismiss -> stringResource(R.string.zaldenor_error_connection_title)
                    is OldSuperAppSearchViewModel.SearchAction.Refresh -> stringResource(R.string.zaldenor_error_no_results_title)
                },
                description = when (errorState) {
                    is OldSuperAppSearchViewModel.SearchAction.Dismiss -> stringResource(R.string.zaldenor_error_connection_description)
                    is OldSuperAppSearchViewModel.SearchAction.Refresh -> stringResource(R.string.zaldenor_error_no_results_description)
                },
            )
        )
    }
}
