/*
 * Builds a confirmation prompt for a duplicate favorite by handing four localized strings, a fixed
 * Idle value and the caller's accept and close callbacks straight to FavoriteConfirmation. The
 * screen keeps no state of its own, so each recomposition rebuilds the same content from its three
 * parameters.
 */
package app.favorite.bottomsheet

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.title
import app.resource.Idle
import compose.extension.annotatedString
import favorite.ui.confirmation.FavoriteConfirmation
import taxi.tap30.passenger.feature.favorite.R

@Composable
fun DuplicateFavoriteScreen(
    lastDuplicateFavoriteTitle: String,
    onDuplicateAccept: () -> Unit,
    onDuplicateClose: () -> Unit,
) {
    // Arguments are positional, so their order must match FavoriteConfirmation's parameters. The
    // description comes from annotatedString, given the last duplicate title and a bold,
    // title-colored SpanStyle. Idle is fixed rather than taken from the caller, and the last two
    // callbacks are empty lambdas.
    FavoriteConfirmation(
        stringResource(id = R.string.duplicated_favorite_title),
        stringResource(id = R.string.change_favorite_description).annotatedString(
            lastDuplicateFavoriteTitle,
            SpanStyle(
                color = MaterialTheme.colors.title,
                fontWeight = FontWeight.Bold
            )
        ),
        stringResource(id = R.string.favorite_change_text),
        stringResource(id = R.string.dialog_cancel),
        Idle,
        onDuplicateAccept,
        onDuplicateClose,
        {},
        {}
    )
}
