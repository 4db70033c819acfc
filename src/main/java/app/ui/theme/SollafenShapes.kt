/*
 * Material shape theme plus extra shapes and a FAB size, exposed as extension properties on Shapes
 * so callers reach them through the theme.
 */
package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Here medium (26.dp) is rounder than large (20.dp).
 */
val sollafenShapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(26.dp),
    large = RoundedCornerShape(20.dp)
)

val Shapes.fabSize: Dp
    get() = 40.dp

/**
 * Each getter below ignores the receiver's slots and builds a new shape on every read.
 */
val Shapes.rectangle: Shape
    get() = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )

val Shapes.bottomSheet: Shape
    get() = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )

val Shapes.bottomClippedRectangle: Shape
    get() = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = 8.dp,
        bottomStart = 8.dp
    )

val Shapes.xSmall: Shape
    get() = RoundedCornerShape(2.dp)

val Shapes.mediumCard: Shape
    get() = RoundedCornerShape(8.dp)

val Shapes.smallButton: Shape
    get() = RoundedCornerShape(8.dp)

val Shapes.xSmallButton: Shape
    get() = RoundedCornerShape(6.dp)

val Shapes.suggestionCard: Shape
    get() = RoundedCornerShape(10.dp)

val Shapes.button: Shape
    get() = RoundedCornerShape(16.dp)

/**
 * An integer is a percent of the shorter side, so 50 makes a pill or circle.
 */
val Shapes.xLarge: Shape
    get() = RoundedCornerShape(50)

val Shapes.fab: Shape
    get() = RoundedCornerShape(50)

/**
 * On a 40.dp FAB, 30 percent gives a 12.dp radius.
 */
val Shapes.superAppFab: Shape
    get() = RoundedCornerShape(30)
