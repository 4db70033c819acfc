package ridepreviewscreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import ride.preview3.RidePreviewOption
import taxi.tap30.passenger.feature.ridepreview.R

// Preview content of the ride preview settings: the voucher setting item, laid out right-to-left.
object RidePreviewSettingLambdas {
    /**
     * The badge is always shown, the item is disabled and its click does nothing, so the preview
     * shows one fixed state.
     */
    internal val voucherSettingLambda: @Composable () -> Unit = {
        val iconPainter: Painter = painterResource(R.drawable.ic_ride_preview_voucher)
        val option = RidePreviewOption(
            title = "کد تخفیف",
            icon = iconPainter,
            action = {},
        )
        SettingItemV2(
            ridePreviewOption = option,
            hasBadge = { true },
            isEnabled = { false },
            modifier = Modifier,
        )
    }

    /**
     * Within this subtree, LocalLayoutDirection is always right-to-left, whatever direction the
     * surrounding composition provides.
     */
    internal val rtlSettingLambda: @Composable ColumnScope.() -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = voucherSettingLambda,
        )
    }
}
