package ridepreview.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import taxi.tap30.passenger.compose.designsystem.components.shimmer.shimmer
import taxi.tap30.passenger.domain.entity.FullReminder

/**
 * Lambdas kept in one object are created once, so callers get the same instance on every
 * recomposition.
 */
internal object ComposableSingletons {
    /**
     * Placeholder card: 250 dp high, full width minus 16 dp on each side, with the shimmer effect.
     */
    val shimmerBoxLambda: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(250.dp)
                .shimmer()
                .clip(MaterialTheme.shapes.medium)
        )
    }

    /**
     * Shows BNPLBlocker with a fixed, non-dismissible reminder; both actions do nothing.
     */
    val columnLambda: @Composable ColumnScope.() -> Unit = {
        val fullReminder = FullReminder(
            title = "مهلت تسویه بدهی شما به پایان رسیده است",
            description = "برای ادامه استفاده از سرویس اعتباری و جلوگیری از جریمه دیرکرد، بدهی خود را تسویه کنید.",
            isDismissible = false
        )

        BNPLBlocker(
            modifier = Modifier,
            reminder = fullReminder,
            onViewBillClicked = {},
            onRemindLaterClicked = {}
        )
    }

}
