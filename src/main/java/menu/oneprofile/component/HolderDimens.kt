@file:JvmName("HolderDimens")

package menu.oneprofile.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Sizes of the notched holder drawn by NotchedHolderShape. Fractional dp values are kept as
// written; Dp stores a float, so no rounding happens here.
val holderPadding: Dp = 16.dp
val holderWidth: Dp = 95.366.dp
val holderHeight: Dp = 25.223.dp
val holderBottomRadius: Dp = 20.dp
