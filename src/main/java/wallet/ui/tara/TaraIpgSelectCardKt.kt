/*
 * Draws a selectable card that shows a Tara account's title beside a down-arrow icon, with a text
 * label above it. The label goes into SelectCard's top slot and the clickable row into its main
 * content. The caller's modifier and selected flag pass straight to SelectCard, while enabled only
 * gates the row's click and greys the title.
 */
package wallet.ui.tara

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.component.SelectCard
import app.payment5.TaraAccount
import app.ui.theme.inputBody
import app.ui.theme.onBackgroundSecondaryDark
import app.ui.theme.title2
import app.designsystem.extension.touchable
import taxi.tap30.wallet.external.R

@Composable
fun TaraIpgSelectCard(
    account: TaraAccount?,
    labelTitle: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    // The label is built as its own composable so it can be handed to SelectCard as topContent;
    // its style color is left unspecified so the text falls back to the surrounding content color.
    val label: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.material.Text(
            text = labelTitle,
            style = androidx.compose.material.MaterialTheme.typography.subtitle2.copy(color = Color.Unspecified)
        )
    }

    SelectCard(
        content = {
            Row(
                modifier = Modifier
                    .touchable(onClick = onClick, enabled = enabled)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null account shows an empty title instead of removing the row; when disabled
                // the title uses the secondary dark color, otherwise Color.Unspecified leaves the
                // choice to the style.
                Text(
                    text = account?.accountTitle ?: "",
                    style = MaterialTheme.typography.inputBody,
                    color = if (!enabled) MaterialTheme.colors.onBackgroundSecondaryDark else Color.Unspecified
                )

                // The weighted spacer takes all leftover width, pushing the arrow icon to the
                // row's end.
                Spacer(modifier = Modifier.weight(1f))

                // The arrow keeps the title2 tint whether or not the card is enabled, so only the
                // title text shows the disabled state.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = stringResource(R.string.select_tara_account),
                    tint = MaterialTheme.colors.title2
                )
            }
        },
        topContent = label,
        modifier = modifier,
        selected = selected,
    )
}
