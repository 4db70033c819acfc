/*
 * Builds a bottom-sheet style prompt: a column that stacks the ic_peyk image, a title, a centred
 * description and two full-width buttons. The column is clipped to the bottomSheet shape and
 * filled with the theme background. It keeps no state of its own; the outlined button forwards to
 * onDismiss and the primary button forwards to onGoClick, so all of the behaviour comes from the
 * caller. AddToFavoritesPreview renders it inside PassengerOldPreviewTheme with LocalNavigation.
 */
package ridepreview.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.component.OutlinedPrimaryButton
import app.compose.toolbar.PrimaryButton
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.bottomSheet
import app.ui.theme.buttonBorder
import app.ui.theme.textInputPlaceholder
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun AddToFavoritesPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        // Both callbacks are empty lambdas here, so tapping either button does nothing.
        PeykTransition(onDismiss = {}, onGoClick = {})
    }
}

@Composable
fun PeykTransition(
    onDismiss: () -> Unit,
    onGoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, and clip is applied before background. This order keeps
    // the background painted inside the bottomSheet shape; putting background before clip would
    // paint square corners outside it.
    Column(
        modifier = modifier
            .clip(MaterialTheme.shapes.bottomSheet)
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(16.dp))
        // The contentDescription uses the same string resource as the description text below, so
        // screen readers hear the same sentence for the image.
        Image(
            painter = painterResource(R.drawable.ic_peyk),
            contentDescription = stringResource(id = R.string.select_service_description_go_to_main_page_for_peyk_request),
            modifier = Modifier,
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(id = R.string.select_service_title_new_peyk),
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.boldBottomSheetTitle
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The 24dp side padding together with centred alignment keeps long descriptions wrapping
        // inside the sheet's width.
        Text(
            text = stringResource(R.string.select_service_description_go_to_main_page_for_peyk_request),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.textInputPlaceholder,
            modifier = Modifier.padding(horizontal = 24.dp),
        )
        Spacer(modifier = Modifier.size(24.dp))
        // This button has horizontal padding only. The 16dp all-round padding on the primary
        // button below supplies both the gap between the two buttons and the bottom margin of the
        // sheet.
        OutlinedPrimaryButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            onClick = onDismiss
        ) {
            // This label is a hard-coded literal, unlike the title and description, which come
            // from string resources.
            Text(text = "انصراف")
        }
        PrimaryButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            onClick = onGoClick
        ) {
            // Also a hard-coded literal, so it is not picked up by resource-based localisation.
            Text(text = "رفتن به صفحه اصلی")
        }
    }
}
