package app.game2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

// The shield's current bounds as a Rect
fun Shield.toRect() = Rect(
    Offset(topLeftPosition.x.toFloat(), topLeftPosition.y.toFloat()),
    size
)
