package ridepreviewscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ride.preview3.RidePreviewOption
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * Places the voucher option at the start of one row and the setting option at the end. The enabled
 * and badge lambdas are passed through unevaluated; this function never calls them.
 */
@Composable
fun RidePreviewOptionsV2(
    optionsIsEnabled: () -> Boolean,
    voucherOption: RidePreviewOption,
    voucherHasBadge: () -> Boolean,
    settingOption: RidePreviewOption,
    settingHasBadge: () -> Boolean
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 28.dp, top = 6.dp, end = 28.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SettingItemV2(
                voucherOption,
                optionsIsEnabled,
                voucherHasBadge,
                modifier = Modifier
            )
            // The weighted spacer takes all remaining width, pushing the second item to the end
            // edge. Start and end follow the layout direction, so they swap in right-to-left
            // locales.
            Spacer(modifier = Modifier.weight(1f))
            SettingItemV2(
                settingOption,
                optionsIsEnabled,
                settingHasBadge,
                modifier = Modifier
            )
        }
    }
}

/**
 * Both options share one enabled flag, but each has its own badge state and click handler.
 */
@Composable
fun RidePreviewSettingV2(
    optionsIsEnabled: () -> Boolean,
    onDiscountClicked: () -> Unit,
    voucherHasBadge: () -> Boolean,
    onSettingClicked: () -> Unit,
    settingHasBadge: () -> Boolean
) {
    RidePreviewOptionsV2(
        optionsIsEnabled,
        voucherOption = RidePreviewOption(
            stringResource(R.string.setting_discount_code),
            painterResource(R.drawable.ic_ride_preview_voucher),
            onDiscountClicked
        ),
        voucherHasBadge = voucherHasBadge,
        settingOption = RidePreviewOption(
            stringResource(R.string.setting_option),
            painterResource(R.drawable.ic_ride_preview_setting),
            onSettingClicked
        ),
        settingHasBadge = settingHasBadge
    )
}
