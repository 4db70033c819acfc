/*
 * Draws the game's car and shield as plain coloured boxes placed by the positions held in their
 * state.
 */
package app.game2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.game3.shieldColor
import compose.extension.toDp

@Composable
fun Car(car: State<Car>, size: Size) {
    // Position and rotation are read inside the offset and graphicsLayer lambdas, so changes to
    // them update layout and drawing without recomposing Car.
    Box(
        Modifier
            .offset { car.value.position.toIntOffset() }
            // Same tilt as CarShield: 45 degrees a rotation unit.
            .graphicsLayer { rotationZ = car.value.rotation.toFloat() * 45 }
            .size(size.width.toDp(), size.height.toDp())
            .background(Color(0xFFFFB300), RoundedCornerShape(8.dp))
    )
}

@Composable
fun Shield(shield: State<Shield?>) {
    // When there is no shield, nothing is drawn. The state is read during composition, so a new
    // shield value recomposes this function.
    val value = shield.value ?: return
    // Unlike Car, the shield box is not rotated.
    Box(
        Modifier
            .offset { value.topLeftPosition.toIntOffset() }
            .size(value.size.width.toDp(), value.size.height.toDp())
            .background(shieldColor, CircleShape)
    )
}
