/*
 * Renders one referral reward row, a tinted icon followed by a localized label, from a
 * ReferralRewardItemUiModel, and a preview composable that stacks two sample rows in a full-size
 * column.
 */
package referral.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.referral.ReferralRewardItemUiModel
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import taxi.tap30.R

@Composable
fun PreviewReferralRewardItem(){
    // SpaceBetween inside fillMaxSize pushes the first sample row to the top and the second to the
    // bottom of the available height.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        ReferralRewardItem(ReferralRewardItemUiModel(R.drawable.ic_referral_gift,StringResource.TextStringResource(" یک سفر با ٪۳۰ تخفیف برای شما")))
        ReferralRewardItem(ReferralRewardItemUiModel(R.drawable.ic_envelope_open,StringResource.TextStringResource(" یک سفر رایگان برای دعوت شده")))
    }

}

/**
 * The caller's modifier is applied only to the outer Box, and the inner Row always fills the Box's
 * width.
 */
@Composable
fun ReferralRewardItem(
    data: ReferralRewardItemUiModel,
    modifier: Modifier = Modifier
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(data.icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp),
                tint = GalrotixTheme.colors.content.secondary
            )
            Text(
                data.title.value.localized(),
                style = GalrotixTheme.typography.label.medium
            )
        }
    }
}
