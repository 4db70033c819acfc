/*
 * Renders one selectable service option row with an icon and a title, and its price and a checkbox
 * pushed to the end. Selection is hoisted: both the row click and the checkbox report the toggled
 * value of checked through onCheckedChange. While data.hasActiveRequest is true, the row click is
 * disabled.
 */
package multiflex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text3.GalrotixCheckbox
import app.text3.SelectionState
import app.designsystem.extension.RemoteImage
import findingdriver.ui.model.ServiceOptionUiModel
import app.preview3.RidePreviewServicePrice
import app.resource.Success
import app.theme2.GalrotixTheme

/**
 * The caller must pass the new value back in as checked. If checked stays false, every tap reports
 * true again.
 */
@Composable
fun MultiFlexServiceOptionItem(
    data: ServiceOptionUiModel,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clicks are ignored while data.hasActiveRequest is true, so the row cannot toggle the option
    // then.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = !data.hasActiveRequest,
                onClick = { onCheckedChange(!checked) }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(
            { data.iconUrl },
            modifier = Modifier.size(48.dp),
        )

        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = data.title,
            style = GalrotixTheme.typography.headline.xSmall,
        )

        // This spacer takes all the leftover width, which keeps the price and checkbox at the
        // row's end.
        Spacer(modifier = Modifier.weight(1f))


        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed Success(Unit) refresh state is passed, so this item never shows a pending or
            // failed price refresh.
            RidePreviewServicePrice(
                servicePrice = data.priceUiModel,
                priceRefreshState = Success(Unit),
                serviceKey = data.key,
            )

            // The selected look comes from status. The checkbox's checked argument gets
            // !data.hasActiveRequest rather than the checked parameter.
            GalrotixCheckbox(
                status = if (checked) SelectionState.Selected else SelectionState.Unselected,
                onCheckedChange = {
                    onCheckedChange(!checked)
                },
                modifier = Modifier.size(20.dp),
                checked = !data.hasActiveRequest,
            )
        }
    }
}
