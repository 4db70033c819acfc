/*
 * Renders a full-width notice row for a buy-now-pay-later payment penalty, with a timer icon, a
 * title and description stacked in a column, and a pill button at the right edge. An analytics
 * object injected through Koin records a "shown" event from a LaunchOnce block. It records a
 * "clicked" event before the caller's onClick runs. Callers supply only the click handler and an
 * optional modifier.
 */
package app.ride.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bnpl.analytics.BnplAnalytics
import org.koin.compose.koinInject
import app.theme2.GalrotixTheme
import compose.extension.LaunchOnce
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

@Composable
fun BNPLPenaltyRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same injected instance serves both the shown event and the button click, so both events
    // go to one analytics object.
    val bnplAnalytics = koinInject<BnplAnalytics>()

    // The shown event goes through LaunchOnce rather than the composable body, because the body
    // can run again on every recomposition.
    LaunchOnce {
        bnplAnalytics.penaltyNoticeShown()
    }
    // The caller's modifier comes first, then full width, the rounded clip and the background;
    // clipping before the background keeps the tinted fill inside the rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(GalrotixTheme.shapes.round12)
            .background(GalrotixTheme.colors.surface.negativeLight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Color.Unspecified draws the drawable in its own colors; with a null description, screen
        // readers skip the icon and rely on the texts.
        Icon(
            modifier = Modifier
                .padding(GalrotixTheme.paddings.padding16)
                .size(40.dp),
            painter = painterResource(R.drawable.bnpl_ic_timer_alert),
            contentDescription = null,
            tint = Color.Unspecified,
        )


        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = stringResource(R.string.bnpl_payment_penalty_notice_title),
                color = GalrotixTheme.colors.content.negative,
                style = GalrotixTheme.typography.label.medium,
            )

            Text(
                text = stringResource(R.string.bnpl_payment_penalty_notice_desc),
                color = GalrotixTheme.colors.content.tertiary,
                style = GalrotixTheme.typography.body.small,
            )
        }

        // Weight 1f takes all width left over in the Row, so the button stays at the far end
        // however short the texts are.
        Spacer(modifier = Modifier.weight(1f))


        // The click event is logged before onClick is forwarded, so the analytics call always runs
        // first.
        GalrotixButton(
            type = ButtonType.Elevated,
            size = ImageSize.Medium,
            content = ButtonContent.Pill(
                title = stringResource(R.string.bnpl_payment_penalty_notice_btn_title),
            ),
            modifier = Modifier.padding(GalrotixTheme.paddings.padding16),
            onClick = {
                bnplAnalytics.penaltyNoticeClicked()
                onClick()
            },
        )
    }
}
