/*
 * Builds the favorite-removal confirmation dialog on top of FavoriteConfirmation, using string
 * resources and showing the favorite's title in bold inside the description. The accept button
 * reflects the removal Resource, and both dismiss and back press call onClose.
 */
package favorite.ui.delete

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.resource.Resource
import compose.extension.annotatedString
import app.ui.theme.title
import favorite.FavoriteLocation
import favorite.ui.confirmation.FavoriteConfirmation
import taxi.tap30.passenger.feature.favorite.R

/**
 * favorite must be non-null whenever this is composed, because `!!` throws on null.
 * removingLiveData is passed as the accept button's resource.
 */
@Composable
fun FavoriteRemoveDialog(
    removingLiveData: Resource<Unit>,
    favorite: FavoriteLocation.RegularFavorite?,
    onAccept: () -> Unit,
    onClose: () -> Unit,
    onShownErrors: () -> Unit
) = FavoriteConfirmation(
    title = stringResource(R.string.remove_favorite_title),
    description = stringResource(R.string.remove_favorite_description).annotatedString(
        favorite!!.title,
        SpanStyle(
            color = MaterialTheme.colors.title,
            fontWeight = FontWeight.Bold
        )
    ),
    acceptButtonText = stringResource(R.string.favorite_delete_text),
    dismissButtonText = stringResource(R.string.dialog_cancel),
    acceptButtonResource = removingLiveData,
    onAcceptClicked = onAccept,
    onDismissClicked = onClose,
    onBackPressed = onClose,
    onErrorsShown = onShownErrors
)
