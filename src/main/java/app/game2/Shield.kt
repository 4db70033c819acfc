/*
 * Shield area given by a reassignable top-left position and a fixed size.
 */
package app.game2

import androidx.compose.ui.geometry.Size

data class Shield(
    var topLeftPosition: Position,
    val size: Size,
)
