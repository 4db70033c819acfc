/*
 * Draws a captcha input row that appears only when a captcha address exists: a text field on one
 * side and a reloadable remote image with a refresh icon on the other. The code text and its
 * changes are owned by the caller. The refresh counter lives inside the row and flows down to the
 * image. Tapping the icon increments the counter, which changes the image request and forces a
 * reload.
 */
package auth.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import app.ui.theme.disabledBackground
import app.ui.theme.inverse
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.compose.component.OutlinedLabeledTextField
import compose.extension.slideDownEnter
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.passenger.feature.auth.R

/**
 * Stateless for the typed code, which the caller must store and feed back through captchaCode. The
 * caller's onDone runs on the keyboard Done action.
 */
@Composable
fun CaptchaCode(
    captchaUrl: String?,
    captchaCode: String?,
    onCaptchaChanged: (String) -> Unit,
    onDone: () -> Unit
) {
    // A null or empty captchaUrl hides the whole row; when an address arrives, the row slides down
    // over 350 milliseconds.
    AnimatedVisibility(
        visible = !captchaUrl.isNullOrEmpty(),
        enter = slideDownEnter(
            tween(durationMillis = 350)
        )
    ) {
        // Because this counter is remembered inside the animated content, it starts again at 0
        // once the row is hidden and shown again.
        val refreshState = remember { mutableStateOf(0) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(horizontal = 20.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null code shows as an empty field. The field and the image each take weight 1f, so
            // they split the width left after the spacer equally. ContentOrLtr keeps Latin captcha
            // text left to right even in a right-to-left layout.
            OutlinedLabeledTextField(
                text = captchaCode ?: "",
                onValueChanges = onCaptchaChanged,
                modifier = Modifier
                    .weight(1f)
                    .background(MaterialTheme.colors.inverse),
                options = KeyboardOptions.Default.copy(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Text
                ),
                actions = KeyboardActions(onDone = {
                    onDone()
                }),
                shape = RoundedCornerShape(16.dp),
                textStyle = MaterialTheme.typography.body2.copy(textDirection = TextDirection.ContentOrLtr, textAlign = TextAlign.Start)
            )
            GalrotixSpacer(type = SpacerSize.Type8)
            // The image receives the current count and a callback that bumps it, so each tap moves
            // the count from, for example, 2 to 3 and recomposes the image.
            CaptchaImage(
                url = captchaUrl,
                modifier = Modifier.weight(1f),
                refreshCount = refreshState.value,
                refreshClicked = {
                    refreshState.value++
                }
            )
        }
    }
}

/**
 * Shows the image at the given address together with a tappable refresh icon. It keeps no state of
 * its own and relies on refreshCount changing to reload.
 */
@Composable
fun CaptchaImage(url: String?, refreshCount: Int, modifier: Modifier = Modifier, refreshClicked: () -> Unit) {
    // The 8dp top padding sits inside the 64dp height, so the bordered box is 56dp tall and lines
    // up below the field's top edge.
    Row(
        modifier = modifier
            .height(64.dp)
            .padding(top = 8.dp)
            .border(
                1.dp,
                MaterialTheme.colors.disabledBackground,
                RoundedCornerShape(16.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // For example, a refreshCount of 3 requests the address followed by ?key=3.
        RemoteImage(
            // The refresh count changes the address, so a new image is loaded on every refresh.
            imageModel = { "$url?key=$refreshCount" },
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .fillMaxHeight(),
            options = ImageOptions(
                contentDescription = "",
                contentScale = ContentScale2.FillBounds
            )
        )
        // The clip comes before clickable so the touch ripple stays circular. The icon is 24dp
        // wide with 12dp of padding on each side.
        Image(
            painter = painterResource(R.drawable.ic_sync_black),
            contentDescription = "",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = refreshClicked)
                .fillMaxHeight()
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .width(24.dp)
        )
    }
}
