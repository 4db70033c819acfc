package bottomsheet

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed height of the entrance picker sheet: room for the venue's search bar, one row of entrance
 * chips and the confirm action bar. The select-location back content animates to it while the
 * sheet is shown.
 */
val ENTRANCE_BOTTOM_SHEET_HEIGHT: Dp = 220.dp
