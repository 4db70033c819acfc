package entrance

import androidx.compose.ui.unit.Dp
import app.selectlocation.MapSheetHeight

/**
 * Sizes of the select-location screen's parts that are not part of the sheet height list
 * (MapSheetHeight).
 */
object SelectLocationDimens {
    object ConfirmBar {
        // Space kept around the confirm button inside its bar.
        val height: Dp = MapSheetHeight.SmallSpacer.height
    }
}
