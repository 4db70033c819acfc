/*
 * Renders a bottom sheet with an icon, a centered title, an optional subtitle and a button row,
 * used for error prompts and, with isError set to false, for non-error offers. ErrorBottomSheet
 * takes the button color from isError unless a color is passed, and shows or hides the cancel
 * button with isError. Its action button shows a loading state while resource is Loading. The
 * three preview composables call it with different texts, icons and flags to show the main
 * layouts.
 */
package app.ralrivan

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.toolbar.ErrorPrimaryButton
import app.compose.toolbar.OutlinedPrimaryButton
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.bottomSheetTitle
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.buttonBorder
import app.ui.theme.inputError
import app.ui.theme.inverse

import app.resource.Loading
import app.resource.Resource

import taxi.tap30.passenger.core.compose.R

/**
 * The color, cancelText and painter defaults are read from the theme and resources during
 * composition. color is declared after isError, so its default can use it: with isError true the
 * action button gets inputError, with false it gets primary. A resource that is null or any value
 * other than Loading leaves the button idle.
 */
@Composable
fun ErrorBottomSheet(
    titleText: String, // Title text displayed at the center of the bottom sheet
    actionButtonText: String, // Text for the action button at the bottom of the bottom sheet
    subtitle: String? = null, // Optional subtitle text displayed below the title
    onActionButtonPressed: () -> Unit, // Callback function for the action button click event
    modifier: Modifier = Modifier, // Modifier to apply to the bottom sheet
    resource: Resource<Unit>? = null,
    onCancel: () -> Unit = {},
    isError: Boolean = true,
    color: Color = if (isError) MaterialTheme.colors.inputError else MaterialTheme.colors.primary,
    cancelText: String = stringResource(R.string.cancel),
    painter: Painter = painterResource(R.drawable.bottom_sheet_error_red)
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // titleText doubles as the image's content description, so accessibility services read the
        // title for the icon. The 16dp padding around the 64dp size gives a 96dp square.
        Image(
            painter = painter,
            contentDescription = titleText,
            modifier = Modifier
                .padding(16.dp)
                .size(64.dp)
        )

        // Title
        Text(
            text = titleText,
            color = MaterialTheme.colors.buttonBorder,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.boldBottomSheetTitle
        )
        // The 16dp spacer sits inside the null check. Without a subtitle, only the 24dp spacer
        // below separates the title from the buttons.
        if (subtitle != null) {
            Spacer(modifier = Modifier.size(16.dp))

            // Subtitle (if provided)
            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = subtitle,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.copy(
                    fontSize = 15.sp
                )
            )
        }
        Spacer(modifier = Modifier.size(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cancel area and the action button both carry weight(1f), so while the cancel
            // button is shown the row splits evenly between them. Toggling isError animates the
            // cancel area in or out instead of swapping it instantly.
            AnimatedVisibility(
                modifier = Modifier.weight(1f),
                visible = isError
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    OutlinedPrimaryButton(
                        modifier = Modifier.weight(1f),
                        onClick = onCancel
                    ) {
                        Text(
                            text = cancelText,
                            color = MaterialTheme.colors.primary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h1
                        )
                    }
                    // This spacer is inside the animated row, so the 10dp gap between the buttons
                    // appears and disappears together with the cancel button.
                    Spacer(modifier = Modifier.size(10.dp))
                }
            }
            // Only a Loading resource sets the loading flag. A null resource, which is the
            // default, never shows loading.
            ErrorPrimaryButton(
                modifier = Modifier.weight(1f),
                onClick = onActionButtonPressed,
                loading = resource is Loading,
                containerColor = color
            ) {
                // Action button text
                Text(
                    text = actionButtonText,
                    color = MaterialTheme.colors.inverse,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bottomSheetTitle
                )
            }
        }
    }
}

/**
 * Leaves isError at its default of true, so the cancel button shows and the action button takes
 * the error color, while the low-credit icon replaces the default drawable.
 */
@Composable
fun ErrorBottomSheetPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        ErrorBottomSheet(
            titleText = stringResource(R.string.insufficient_credit),
            subtitle = stringResource(R.string.please_recharge_your_wallet_to_ride_like_a_boss),
            actionButtonText = stringResource(R.string.charge_wallet),
            onActionButtonPressed = {},
            painter = painterResource(R.drawable.ic_low_credit)
        )
    }
}

/**
 * Passes no painter or color, so it shows the default red error drawable and the inputError button
 * color.
 */
@Composable
fun ErrorBottomSheetPreview2() {
    PassengerOldPreviewTheme(LocalNavigation) {
        ErrorBottomSheet(
            titleText = stringResource(R.string.sos_back_on_create_error),
            subtitle = stringResource(R.string.did_you_cancel_the_sos_request),
            actionButtonText = stringResource(R.string.continue_),
            onActionButtonPressed = {},
        )
    }
}

/**
 * Sets isError to false, which hides the cancel button, so onCancel and cancelText have no visible
 * effect here. The explicit primary color matches what the default would pick for a false isError.
 */
@Composable
fun ErrorBottomSheetPreview3() {
    PassengerOldPreviewTheme(LocalNavigation) {
        ErrorBottomSheet(
            titleText = stringResource(R.string.pro_discount),
            actionButtonText = stringResource(R.string.pro_offer_unlock_button),
            resource = null,
            color = MaterialTheme.colors.primary,
            onCancel = {

            },
            isError = false,
            cancelText = stringResource(R.string.cancel),
            onActionButtonPressed = {},
            painter = painterResource(R.drawable.hurry_up),
        )
    }
}
