/*
 * Shows a one-line location hint with an optional action button, chosen by the current
 * LocationState. The two private helpers turn the state into a regular string and a bold string.
 * The composable returns early when either string is null, which happens for Active, so nothing is
 * drawn in that state. Otherwise appendReplacedString styles the bold string inside the regular
 * one, and the row animates its size when showHint adds or removes the text and button.
 */
package userlocationstatus

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import app.mylocation.LocationState
import app.mylocation.isDisabled
import app.mylocation.requiresPermission
import app.theme2.GalrotixTheme
import compose.extension.appendReplacedString
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.riderequest.R

@Composable
internal fun UserLocationStatusHintComponent(
    userLocationState: LocationState,
    showHint: Boolean,
    onRequestTurnOnGps: () -> Unit,
    onRequestPermission: () -> Unit,
) {
    val hintRegularText: String? = getHintRegularText(userLocationState)
    val hintBoldText: String? = getHintBoldText(userLocationState)
    // Both strings must be non-null to continue; for Active both helpers return null, so not even
    // the empty Row is emitted.
    if (hintRegularText == null || hintBoldText == null) return

    val text = buildAnnotatedString {
        // The bold part takes color, size and weight from the small label style, while the rest of
        // the text uses body.small, which is set on Text below.
        val labelStyle = GalrotixTheme.typography.label.small
        appendReplacedString(
            string = hintRegularText,
            amount = hintBoldText,
            style = SpanStyle(
                color = labelStyle.color,
                fontSize = labelStyle.fontSize,
                fontWeight = labelStyle.fontWeight
            )
        )
    }
    // The Row is emitted even when showHint is false, so the 800 ms size animation can grow from
    // and shrink back to an empty row as the hint toggles.
    Row(
        modifier = Modifier.animateContentSize(
            animationSpec = tween(
                durationMillis = 800,
            )
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (showHint) {
            // A weight with fill set to false lets the text shrink and ellipsize on its single
            // line so the button keeps its width, without stretching short text.
            Text(
                modifier = Modifier
                    .padding(end = GalrotixTheme.paddings.padding16)
                    .weight(1f, false),
                text = text,
                style = GalrotixTheme.typography.body.small,
                color = GalrotixTheme.colors.content.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The permission check is tested first, so a state that satisfies both checks gets the
            // settings button; if neither matches, only the text is shown.
            when {
                userLocationState.requiresPermission() ->
                    GalrotixButton(
                        type = ButtonType.Ghost,
                        size = ImageSize.Small,
                        content = ButtonContent.Pill(title = stringResource(R.string.settings)),
                        modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding4)
                            .padding(end = GalrotixTheme.paddings.padding4),
                        onClick = onRequestPermission
                    )

                userLocationState.isDisabled() ->
                    GalrotixButton(
                        type = ButtonType.Ghost,
                        size = ImageSize.Small,
                        content = ButtonContent.Pill(title = stringResource(id = R.string.activate)),
                        modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding4)
                            .padding(end = GalrotixTheme.paddings.padding4),
                        onClick = onRequestTurnOnGps
                    )
            }
        }
    }
}

@Composable
private fun getHintBoldText(state: LocationState): String? {
    return when (state) {
        // These two states share one bold part but get different regular text in
        // getHintRegularText.
        LocationState.PermissionNotGranted,
        LocationState.GpsDisabled ->
            stringResource(R.string.location_disabled_hint_bold_part_title)
        LocationState.NoisyLocation ->
            stringResource(R.string.location_noise_hint_bold_part_title)
        LocationState.Active -> null
    }
}

@Composable
private fun getHintRegularText(state: LocationState): String? {
    // The when is exhaustive, so any new LocationState needs a branch here and in getHintBoldText;
    // returning null from either hides the hint.
    return when (state) {
        LocationState.PermissionNotGranted ->
            stringResource(R.string.location_permission_hint_title)
        LocationState.GpsDisabled ->
            stringResource(R.string.location_disabled_hint_title)
        LocationState.NoisyLocation ->
            stringResource(R.string.location_noise_hint_title)
        LocationState.Active -> null
    }
}
