package app.designsystem.spacer

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each name gives its size in dp; for example, Type12 is 12 dp. Kotlin form of SpacingToken.java,
 * whose Dp value Kotlin callers cannot read.
 */
enum class SpacingToken(val value: Dp) {
    Type2(2.dp),
    Type4(4.dp),
    Type8(8.dp),
    Type12(12.dp),
    Type16(16.dp),
    Type20(20.dp),
    Type24(24.dp),
    Type32(32.dp),
    Type40(40.dp),
    Type48(48.dp),
    Type64(64.dp),
    Type80(80.dp),
}
