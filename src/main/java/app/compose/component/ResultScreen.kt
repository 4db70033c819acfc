/*
 * Renders a result layout: a status icon, title and subtitle centred in the upper space, an
 * optional caller-supplied block framed by dividers, and a bottom area with an optional label and
 * a full-width button that calls onDoneClick. The three preview functions each call ResultScreen
 * inside PassengerOldPreviewTheme with sample texts, covering success, failure with the label
 * hidden, and success with extra content and a custom button text. ResultScreen holds no state, so
 * everything it shows comes from its parameters.
 */
package app.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.toolbar.PrimaryButton
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.buttonBorder
import app.ui.theme.ButtonMediumTextStyle
import app.ui.theme.defaultBorder
import app.ui.theme.dimmedDisabledGrayText
import app.ui.theme.onButton
import app.ui.theme.subtitleLarge
import app.ui.theme.subtitleLargeBold

import taxi.tap30.passenger.core.compose.R

/**
 * Success case using the default label and the default button text, with no content block, so no
 * dividers are drawn.
 */
@Composable
fun PaymentResultScreenPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        ResultScreen(
            status = Outcome.Successful,
            titleText = "پرداخت با موفقیت انجام شد.",
            subtitleText = "پس از احراز هویت خودرو میتوانید از درخواست نمونه  استفاده کنید.",
            onDoneClick = {},
        )
    }
}

/**
 * Failure case with showSollafenLabel set to false, which also drops the 32dp gap that normally
 * sits between the label and the button.
 */
@Composable
fun PaymentResultScreenPreview2() {
    PassengerOldPreviewTheme(LocalNavigation) {
        ResultScreen(
            showSollafenLabel = false,
            status = Outcome.Failed,
            titleText = "پرداخت با شکست مواجه شد.",
            subtitleText = "پس از احراز هویت خودرو میتوانید از درخواست نمونه  استفاده کنید.",
            onDoneClick = {},
        )
    }
}

/**
 * The only sample that passes content, so the divider-framed block appears; the empty subtitle
 * still composes its Text and the 10dp spacer above it.
 */
@Composable
fun PaymentResultScreenPreview3() {
    PassengerOldPreviewTheme(LocalNavigation) {
        ResultScreen(
            status = Outcome.Successful,
            titleText = "پرداخت با موفقیت انجام شد.",
            subtitleText = "",
            buttonText = "حله بابا",

            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "کد پیگیری", style = MaterialTheme.typography.subtitleLarge
                    )
                    Spacer(Modifier.size(8.dp))
                    Text(
                        text = "FT1298374092383",
                        style = MaterialTheme.typography.subtitleLargeBold,
                    )
                }
            },
            onDoneClick = {},
        )
    }
}

/**
 * buttonText defaults through stringResource, which resolves during composition, and a null
 * content removes the whole framed block rather than leaving empty space.
 */
@Composable
fun ResultScreen(
    status: Outcome,
    titleText: String,
    subtitleText: String,
    onDoneClick: () -> Unit,
    modifier: Modifier = Modifier,
    showSollafenLabel: Boolean = true,
    content: @Composable() (() -> Unit)? = null,
    buttonText: String = stringResource(R.string.understand),


    ) {
    // The caller's modifier comes first and the 16dp padding is applied inside it, so size or
    // background set by the caller covers the padded area.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this section whatever height the bottom column leaves over, so its
        // centred items float in that space while the button stays at the bottom, provided the
        // parent gives the screen a bounded height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = when (status) { // Determine which icon to display based on the `status` parameter.
                    Outcome.Successful -> painterResource(R.drawable.ic_successful_tonal) // Display the successful status icon.
                    Outcome.Failed -> painterResource(R.drawable.ic_error_tonal) // Display the failed status icon.
                },
                contentDescription = titleText, // Set a content description for accessibility.
                modifier = Modifier.size(48.dp) // Set the size of the image.
            )
            Spacer(Modifier.size(16.dp))
            Text(
                text = titleText,
                style = MaterialTheme.typography.boldBottomSheetTitle
                    .copy(
                        color = MaterialTheme.colors.buttonBorder,
                        fontWeight = FontWeight.Medium
                    )
            )
            Spacer(Modifier.size(10.dp))
            Text(text = subtitleText, style = MaterialTheme.typography.subtitleLarge)
            // Order inside the block is a 24dp gap, divider, 16dp, the caller's content, 16dp,
            // divider, so the content is always framed top and bottom.
            content?.let {
                Spacer(Modifier.size(24.dp))

                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.defaultBorder
                )
                Spacer(Modifier.size(16.dp))

                it()
                Spacer(Modifier.size(16.dp))
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.defaultBorder
                )
            }
        }
        // Laid out below the weighted section, so it keeps its natural height and is never
        // squeezed by long content above.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // App name label
            if (showSollafenLabel) {
                Text(
                    text = stringResource(id = R.string.sollafen_label),
                    color = MaterialTheme.colors.dimmedDisabledGrayText,
                    fontSize = 16.sp,
                    letterSpacing = 7.3.sp
                )
                // This 32dp gap exists only together with the label; without it the button follows
                // the upper section directly.
                Spacer(Modifier.height(32.dp))
            }

            // Done Button
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onDoneClick,
                content = {
                    Text(
                        text = buttonText,
                        color = MaterialTheme.colors.onButton,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.ButtonMediumTextStyle,
                    )
                },
            )
        }
    }
}
