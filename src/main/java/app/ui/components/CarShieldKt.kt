/*
 * Draws a circular gradient shield over a car for as long as the car's state reports a shield,
 * following the car's position and rotation. CarShield reads only hasShield during composition, so
 * other car updates don't recompose it. Position and rotation are read inside the offset and
 * graphicsLayer lambdas, so they are applied at layout and draw time. rememberCarShield supplies
 * the extra margin and the border-and-fill modifier that CarShield stacks after its own sizing.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.game2.Car
import app.game3.shieldBorderColor
import app.game3.shieldColor
import compose.extension.toDp

@Composable
fun CarShield(
    car: State<Car>,
    size: Size,
    modifier: Modifier = Modifier,
) {
    // derivedStateOf recomposes only when hasShield flips, not on every new Car value.
    val hasShield = remember {
        derivedStateOf {
            car.value.hasShield
        }
    }

    if (hasShield.value) {
        val (padding, shieldModifier) = rememberCarShield(size)

        Box(
            modifier = modifier
                .offset {
                    // The box grows by padding on each side, so this shifts it up and left by the
                    // same amount to keep it centred on the car, e.g. 16dp of padding grows it
                    // 32dp and shifts it 16dp.
                    IntOffset(
                        x = -padding.roundToPx(),
                        y = -padding.roundToPx()
                    )
                }
                .offset {
                    IntOffset(
                        x = car.value.position.x.toInt(),
                        y = car.value.position.y.toInt()
                    )
                }
                .graphicsLayer {
                    // Each rotation step is 45 degrees, so a rotation of 2 turns the shield 90
                    // degrees.
                    rotationZ = car.value.rotation.toFloat() * 45
                }
                .size(
                    width = size.width.toDp() + (padding * 2),
                    height = size.height.toDp() + (padding * 2)
                )
                .then(shieldModifier)
        )
    }
}

@Composable
fun rememberCarShield(size: Size): Pair<Dp, Modifier> {
    val widthDp = 8.dp
    val padding = 8.dp

    // With these values the margin is 16dp: the 8dp border plus 8dp of spacing.
    val paddingFull = widthDp + padding

    val density = LocalDensity.current

    // Built once with no keys, so a later size or density is not picked up while this stays in
    // composition.
    val modifier = remember {
        with(density) {
            // The width gains the margin twice and the height only once, which sets where both
            // gradients start.
            val height = size.height + paddingFull.toPx()
            val width = size.width + (paddingFull.toPx() * 2)

            Modifier
                .border(
                    width = widthDp,
                    brush = Brush.linearGradient(
                        colors = listOf(shieldColor, Color.Transparent),
                        start = Offset(x = width, y = height),
                        end = Offset(width / 2, height)
                    ),
                    shape = CircleShape
                )
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(shieldBorderColor, Color.Transparent),
                        start = Offset(x = width, y = height),
                        end = Offset(width / 4, height)
                    ),
                    shape = CircleShape
                )
        }
    }
    // The first value is the margin CarShield adds on every side.
    return Pair(paddingFull, modifier)
}
