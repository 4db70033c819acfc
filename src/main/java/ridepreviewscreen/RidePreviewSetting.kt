package ridepreviewscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.theme.disabledButton
import app.ui.theme.smallButtonTextStyle
import app.ui.theme.information
import app.ui.theme.title2
import ride.preview3.RidePreviewOption
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
internal fun RidePreviewOptions(
    isEnabled: Boolean,
    voucherOption: RidePreviewOption,
    hasVoucherBadge: Boolean,
    settingOption: RidePreviewOption,
    hasSettingBadge: Boolean
) {
    Column(
        modifier = Modifier.background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Both items take weight 1f, so they split the width left after the spacer equally.
            SettingItem(
                ridePreviewOption = voucherOption,
                isEnabled = isEnabled,
                hasBadge = hasVoucherBadge,
                modifier = Modifier.weight(1f)
            )

            // Invisible divider: 8dp + 1dp + 8dp makes it 17dp wide, and 16dp + 16dp + 16dp makes
            // it 48dp tall, so the row is at least 48dp high.
            Spacer(
                Modifier
                    .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                    .width(1.dp)
                    .height(16.dp)
                    .background(Color.Transparent)
            )

            SettingItem(
                ridePreviewOption = settingOption,
                isEnabled = isEnabled,
                hasBadge = hasSettingBadge,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun RidePreviewSetting(
    isEnabled: Boolean,
    onDiscountClicked: () -> Unit,
    hasVoucherBadge: Boolean,
    onSettingClicked: () -> Unit,
    hasSettingBadge: Boolean
) {
    // stringResource and painterResource must run in composition, so the options are built here
    // rather than by the caller.
    RidePreviewOptions(
        isEnabled = isEnabled,
        voucherOption = RidePreviewOption(
            title = stringResource(R.string.setting_discount_code),
            icon = painterResource(R.drawable.ic_ride_preview_voucher),
            action = onDiscountClicked
        ),
        hasVoucherBadge = hasVoucherBadge,
        settingOption = RidePreviewOption(
            title = stringResource(R.string.setting_option),
            icon = painterResource(R.drawable.ic_ride_preview_setting),
            action = onSettingClicked
        ),
        hasSettingBadge = hasSettingBadge
    )
}

@Composable
fun SettingItem(
    ridePreviewOption: RidePreviewOption,
    isEnabled: Boolean,
    hasBadge: Boolean,
    horizontal: Arrangement.Horizontal = Arrangement.Center,
    modifier: Modifier
) {
    // Order matters: background is drawn before clip, so it stays rectangular, while clip before
    // clickable keeps the ripple inside the small shape. Padding comes after clickable, so the 9dp
    // top and bottom are part of the touch area.
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .clip(MaterialTheme.shapes.small)
            .clickable(enabled = isEnabled, onClick = ridePreviewOption.action)
            .padding(vertical = 9.dp),
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // The icon has no content description; the Text beside it carries the title.
            Icon(
                painter = ridePreviewOption.icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = getTintColor(isEnabled)
            )

            if (hasBadge) {
                Badge(Modifier.align(Alignment.TopStart))
            }
        }
        Spacer(Modifier.size(4.dp))
        // Text and icon share getTintColor, so both switch to the disabled color together.
        Text(
            text = ridePreviewOption.title,
            style = MaterialTheme.typography.smallButtonTextStyle.copy(
                color = getTintColor(isEnabled),
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * The enabled and badge flags are lambdas invoked here, so any state they read is read in this
 * composable's scope rather than the caller's. isEnabled is invoked twice and should return the
 * same value both times.
 */
@Composable
fun SettingItemV2(
    ridePreviewOption: RidePreviewOption,
    isEnabled: () -> Boolean,
    hasBadge: () -> Boolean,
    horizontal: Arrangement.Horizontal = Arrangement.Center,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .clip(MaterialTheme.shapes.small)
            .clickable(enabled = isEnabled(), onClick = ridePreviewOption.action)
            .padding(horizontal = 10.dp, vertical = 9.dp),
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.Top,

        ) {
        Box(contentAlignment = Alignment.TopStart) {
            Icon(
                painter = ridePreviewOption.icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = getTintColor(isEnabled())
            )

            // Drawn after the Icon, so the dot sits on top of the icon's top-start corner.
            if (hasBadge()) {
                Badge(Modifier.align(Alignment.TopStart))
            }
        }
        Spacer(Modifier.size(4.dp))
        // Unlike SettingItem, the text color here does not follow isEnabled.
        Text(
            text = ridePreviewOption.title,
            style = GalrotixTheme.typography.label.small,
            modifier = Modifier.padding(start = GalrotixTheme.paddings.padding2)
        )
    }
}

@Composable
@Preview
fun SettingItemV2Preview() {
    PassengerPreviewTheme {
        Column(Modifier.width(110.dp)) {
            SettingItemV2(
                ridePreviewOption = RidePreviewOption(
                    title = stringResource(R.string.setting_option),
                    icon = painterResource(R.drawable.ic_preview2_point_settings_20),
                    action = { }
                ),
                isEnabled = { true },
                hasBadge = { true },
                modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.background)
            )
        }
    }
}

@Composable
private fun Badge(modifier: Modifier) {
    // Clip comes before size, and wrapContentSize centers the 6dp dot within whatever constraints
    // the parent passes.
    Column(
        modifier = modifier.clip(CircleShape).wrapContentSize(Alignment.Center, false).size(6.dp)
            .background(MaterialTheme.colors.information),
        Arrangement.Top,
        Alignment.Start
    ) { }
}

/**
 * Only switches between two theme colors; disabled items still render, but clickable ignores taps.
 */
@Composable
private fun getTintColor(isEnabled: Boolean): Color {
    return if (isEnabled) MaterialTheme.colors.title2 else MaterialTheme.colors.disabledButton
}
