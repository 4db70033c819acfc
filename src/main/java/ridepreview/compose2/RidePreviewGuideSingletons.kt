package ridepreview.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toPersistentList
import app.theme2.GalrotixTheme as AppTheme2
import guide.dialog.GuideDialogUiModel

/**
 * As an object, its lambda is built once and shared by every caller.
 */
internal object RidePreviewGuideSingletons {

    /**
     * Preview content showing the ride preview guide dialog with sample data.
     */
    val lambda1: @Composable (ColumnScope.() -> Unit) = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme2.colors.surface.secondary)
                .padding(16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // Bottom arrangement over the full-size column places the dialog where a bottom sheet
            // would sit. The first rule is long and ends in spaces, so the preview shows wrapping
            // and trailing whitespace.
            RidePreviewGuideDialog(
                data = GuideDialogUiModel(
                    title = "راهنمای سرویس عادی",
                    rules = listOf(
                        "تعداد مجاز مسافران در سرویس عادی حداکثر سه نفر است.تعداد مجاز مسافران در سرویس عادی حداکثر سه نفر است  ",
                        "قانون دوم",
                        "قانون سوم"
                    ).toPersistentList(),
                    disclaimer = "زمان تقریبی رسیدن شما ..."
                )
            )
        }
    }
}
