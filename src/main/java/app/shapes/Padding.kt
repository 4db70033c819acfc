/*
 * Groups twenty-two Dp spacing values into one data class. None has a default, so every value must
 * be given when it is built.
 */
package app.shapes

import androidx.compose.ui.unit.Dp

data class Padding(
    val p2: Dp,
    val p4: Dp,
    val p6: Dp,
    val p8: Dp,
    val p10: Dp,
    val p12: Dp,
    val p14: Dp,
    val p16: Dp,
    val p18: Dp,
    val p20: Dp,
    val p24: Dp,
    val p28: Dp,
    val p32: Dp,
    val p34: Dp,
    val p40: Dp,
    val p42: Dp,
    val p48: Dp,
    val p52: Dp,
    val p56: Dp,
    val p64: Dp,
    val p72: Dp,
    val p82: Dp,
)
